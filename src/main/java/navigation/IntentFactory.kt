package navigation

import android.content.Context
import android.content.Intent

object IntentFactory {
    /** The app's start screen: the manifest's launcher activity. */
    fun createStartIntent(context: Context): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
}
