/*
 * Writes a session URL into a Crashlytics custom key so that crash reports carry it.
 * reportSessionUrl stores the URL and reports success, or reports failure for null without
 * touching Crashlytics. disable overwrites the same key with an empty string instead of removing
 * it.
 */
package app.integration

import app.result.IntegrationResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smartlook.sdk.smartlook.integrations.model.FirebaseCrashlyticsIntegration

internal class FirebaseCrashlyticsHandler(
    firebaseCrashlyticsIntegration: FirebaseCrashlyticsIntegration
) : IntegrationHandler(firebaseCrashlyticsIntegration) {

    companion object {
        /**
         * reportSessionUrl and disable share this key name, so disable clears the value that the
         * report wrote.
         */
        private const val FIREBASE_CRASHLYTICS_CUSTOM_KEY = "Smartlook session dashboard URL"
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun reportSessionUrl(sessionUrl: String?): IntegrationResult {
        return if (sessionUrl != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(
                FIREBASE_CRASHLYTICS_CUSTOM_KEY,
                sessionUrl
            )
            IntegrationResult.INTEGRATION_SUCCESSFUL
        } else {
            IntegrationResult.INTEGRATION_FAILED
        }
    }

    override fun disable() {
        FirebaseCrashlytics.getInstance().setCustomKey(
            FIREBASE_CRASHLYTICS_CUSTOM_KEY,
            ""
        )
    }
}
