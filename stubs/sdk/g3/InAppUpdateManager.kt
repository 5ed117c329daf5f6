// Stand-in for the app's wrapper around the store's in-app update service (Play Core AppUpdateManager),
// which can't be had here: no update is ever offered, so every call is a no-op.
package g3

import android.app.Activity
import android.content.Intent

class InAppUpdateManager(private val activity: Activity) {
    fun onResume() {}
    fun onDestroy() {}
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
