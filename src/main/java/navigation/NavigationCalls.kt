package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.onboarding.nav.buildSearchAddressIntent as buildSearchAddressIntentNav
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi

// Helpers imported under this package by the screens, called with the receiver as first argument.

fun startActivityWithTransition(activity: Activity, intent: Intent) = activity.startActivityWithTransitionUi(intent)

fun buildSearchAddressIntent(context: Context) = context.buildSearchAddressIntentNav()
