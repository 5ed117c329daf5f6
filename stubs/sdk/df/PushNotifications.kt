// Stand-in for the push SDK's permission helper (MoEngage's MoEPushHelper: requestPushPermission,
// pushPermissionResponse, setUpNotificationChannels, updatePushPermissionRequestCount), not available here.
// register asks for POST_NOTIFICATIONS on Android 13+; the others keep the SDK's state in memory.
package df

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PushNotifications private constructor() {
    var enabled = false
        private set
    var requestCount = 0
        private set

    fun register(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    fun enable(context: Context, granted: Boolean) {
        enabled = granted
    }

    fun activate(context: Context) {}

    fun disable(context: Context, count: Int) {
        enabled = false
        requestCount = count
    }

    companion object {
        @JvmStatic val instance = PushNotifications()
    }
}
