/*
 * Gives each analytics object a userType prefix: "C" when preferences.isBuyer() is true, else
 * "NU", read anew from lazily injected preferences.
 */
package app.analytics

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AnalyticsEventBase : KoinComponent {
    val preferences: PreferencesHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val userType: String
        get() = if (preferences.isBuyer()) "C" else "NU"

    companion object
}
