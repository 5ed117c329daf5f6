/*
 * Koin module holding two shared singletons, a Storage and a TrackerComposite over four trackers,
 * all built from the one Context that Koin supplies.
 */
package app.di3

import android.content.Context
import org.koin.dsl.module
import storage.Storage
import tracking.TrackerComposite
import app.analytics2.BaseTracker
import app.analytics2.ClarityTracker
import app.analytics2.FacebookTracker
import app.analytics2.FirebaseTracker
import app.analytics2.MoEngageTracker

val appModule = module {
    // get<Context>() needs a Context already registered in Koin when this composite is first
    // resolved, or creation fails.
    single {
        TrackerComposite(
            listOf<BaseTracker>(
                FirebaseTracker(get<Context>()),
                MoEngageTracker(get<Context>()),
                FacebookTracker(get<Context>()),
                ClarityTracker(get<Context>())
            )
        )
    }

    single { Storage(get<Context>()) }
}
