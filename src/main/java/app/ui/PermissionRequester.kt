package app.ui

import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks and requests a set of permissions from an activity, or from a fragment when one is set.
 */
class PermissionRequester(activity: Activity, requestCode: Int, permissions: Array<String>, callback: PermissionCallback) {

    var activity: Activity = activity
    val requestCode: Int = requestCode
    var permissions: Array<String> = permissions
    var callback: PermissionCallback = callback

    var fragment: Fragment? = null

    /**
     * @return whether all of this.permissions have been granted
     */
    fun hasAllPermissions(): Boolean {
        // An empty permissions array counts as all granted.
        for (permission: String in permissions) {
            if (checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * @param permission to be checked
     * @return the permission granted status
     */
    fun checkPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(activity, permission)
    }

    /**
     * Notifies the callback when all permissions are granted or the SDK is below 23,
     * otherwise requests the permissions.
     */
    fun checkAndRequest() {
        // Below API 23 permissions are granted at install time, so the callback runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (hasAllPermissions()) {
                callback.onResult(requestCode = requestCode)
            } else {
                // The callback is not called on this path; the answer arrives in the activity's or
                // fragment's permission result handler.
                requestPermissions(permissions, requestCode)
            }
        } else {
            callback.onResult(requestCode = requestCode)
        }
    }

    fun hasFragment(): Boolean {
        return fragment != null
    }

    /**
     * Called from checkAndRequest only on API 23 and above, where these requestPermissions methods
     * exist.
     */
    @TargetApi(23)
    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // A set fragment takes precedence, so its result handler receives the answer.
        if (hasFragment())
            fragment!!.requestPermissions(permissions, requestCode)
        else
            activity.requestPermissions(permissions, requestCode)
    }

    interface PermissionCallback {
        fun onResult(requestCode: Int)
    }
}
