/*
 * Lazily obtains one FirebaseCrashlytics instance and enables collection, tagging reports with the
 * saved user's email when present.
 */
package app.init

import android.app.Application
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsInitializer {

    private val crashlyticsHolder = lazy { FirebaseCrashlytics.getInstance() }

    fun getCrashlytics(): FirebaseCrashlytics {
        return crashlyticsHolder.value
    }

    fun enableCrashlytics(application: Application) {
        this.getCrashlytics().setCrashlyticsCollectionEnabled(true)
        val user = PreferencesHelper(application.baseContext).userUIModel
        // Skipped when no user is stored or its email is null, so no user ID is set then.
        user?.email?.let { this.getCrashlytics().setUserId(it) }
    }

}
