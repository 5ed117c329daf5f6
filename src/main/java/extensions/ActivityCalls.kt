package extensions

import android.app.Activity
import android.content.Intent
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi

// The screen starts of app.ui.extensions (ActivityUtils.kt) in the form the order screens call
// them by that extensions/Screen*.kt do not give.

fun Activity.startActivityAndOverride(intent: Intent) = startActivityWithTransitionUi(intent)
