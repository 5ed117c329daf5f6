package extensions

import android.app.Activity
import android.content.Intent
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.ui.extensions.launchWithAnimation as launchWithAnimationUi
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi

// The screen starts of app.ui.extensions (ActivityUtils.kt) under the names and forms the order
// screens, the cancel dialogs and the splash call them by.

fun Activity.startActivityAndOverride(intent: Intent) = startActivityWithTransitionUi(intent)
