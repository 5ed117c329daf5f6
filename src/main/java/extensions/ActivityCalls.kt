package extensions

import android.app.Activity
import android.content.Intent
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi

/** app.ui.extensions' screen start in the extension form the history screen calls. */
fun Activity.startActivityAndOverride(intent: Intent) = startActivityWithTransitionUi(intent)
