/*
 * Extension that returns a bare explicit Intent for OnboardingChooseAddressActivity, with no
 * extras or flags.
 */
package app.onboarding.nav

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.onboarding.OnboardingChooseAddressActivity

fun Context.buildChooseAddressIntent(): Intent =
    Intent(this, OnboardingChooseAddressActivity::class.java)
