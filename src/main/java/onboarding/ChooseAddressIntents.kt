package onboarding

import android.content.Context
import app.onboarding.nav.buildChooseAddressIntent

/** The home tab asks a signed-in user without an address for one through this plain-function form. */
fun buildChooseAddressIntent(context: Context) = context.buildChooseAddressIntent()
