// Stand-in for the WhatsApp zero-tap OTP handshake service (a device service, no package served here): it
// tells an installed WhatsApp which app asks for the code, as the documented handshake does; WhatsApp then
// delivers the code to ReceiveCodeActivity (action com.whatsapp.otp.OTP_RETRIEVED).
package auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class AuthService {

    /** True when WhatsApp or WhatsApp Business is installed. */
    fun isAvailable(context: Context): Boolean = installed(context).isNotEmpty()

    /** Sends the handshake broadcast, carrying a PendingIntent that identifies this app, to each WhatsApp. */
    fun start(context: Context) {
        val identity = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        installed(context).forEach { pkg ->
            context.sendBroadcast(
                Intent("com.whatsapp.otp.OTP_REQUESTED").setPackage(pkg).putExtra("_ci_", identity)
            )
        }
    }

    private fun installed(context: Context) = PACKAGES.filter {
        try {
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private companion object {
        val PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")
    }
}
