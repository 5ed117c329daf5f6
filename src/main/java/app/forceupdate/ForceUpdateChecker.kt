package app.forceupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.PackageInfoCompat
import app.init.RemoteConfigInitializer
import br.com.telvazo.zalvefen.core.forceupdate.ForceUpdateActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Forced update: remote config holds the lowest version code still allowed; an older install must
 * update before it goes on.
 */
object ForceUpdateChecker : KoinComponent {

    private const val MIN_VERSION_CODE_KEY = "force_update_min_version_code"

    private val context: Context by inject()

    fun getRemoteConfigKey(): String = MIN_VERSION_CODE_KEY

    /** Activates the fetched config, then tells [onChecked] whether this install is below the minimum. */
    fun checkForUpdate(onChecked: (Boolean) -> Unit) {
        RemoteConfigInitializer.getRemoteConfig().fetchAndActivate().addOnCompleteListener {
            onChecked(RemoteConfigInitializer.getLongConfig() > installedVersionCode())
        }
    }

    /** Replaces [activity] with the forced-update screen. */
    fun openForceUpdate(activity: Activity) {
        activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
        activity.finish()
    }

    private fun installedVersionCode(): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
