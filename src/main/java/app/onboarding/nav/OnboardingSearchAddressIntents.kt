/*
 * Extension that returns a bare explicit Intent for OnboardingSearchAddressActivity, with no
 * extras or flags.
 */
package app.onboarding.nav

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.onboarding.OnboardingSearchAddressActivity

fun Context.buildSearchAddressIntent(): Intent =
    Intent(this, OnboardingSearchAddressActivity::class.java)
