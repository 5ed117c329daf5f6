package tracking

import android.content.Context
import android.net.Uri
import android.os.RemoteException
import app.referral.ReferralData
import app.referral.ReferralListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the install referrer from the Play Store once and hands its utm_* parameters to the
 * attached listener.
 */
class TrackingHelper(private val context: Context) : InstallReferrerStateListener {

    private var listener: ReferralListener? = null
    private var client: InstallReferrerClient? = null

    fun attach(listener: ReferralListener) {
        this.listener = listener
    }

    fun start() {
        client = InstallReferrerClient.newBuilder(context).build().also { it.startConnection(this) }
    }

    fun detach() {
        listener = null
        // Ends a client that is still connecting too. installreferrer 1.0 unbinds even when no
        // service was bound (no or an outdated Play Store), and the platform then throws.
        try {
            client?.endConnection()
        } catch (e: IllegalArgumentException) {
        }
        client = null
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = client ?: return
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
        val referrer = try {
            Uri.parse("?" + client.installReferrer.installReferrer)
        } catch (e: RemoteException) {
            client.endConnection()
            return
        }
        listener?.onReferralData(
            ReferralData(
                referrer.getQueryParameter("utm_source"),
                referrer.getQueryParameter("utm_medium"),
                referrer.getQueryParameter("utm_campaign"),
                referrer.getQueryParameter("utm_content"),
                referrer.getQueryParameter("utm_term")
            )
        )
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
