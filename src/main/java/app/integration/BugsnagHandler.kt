/*
 * Hooks an error callback into Bugsnag. enable first removes any callback it registered earlier,
 * then adds a new one that returns true for every event, so Bugsnag keeps sending each event.
 * disable removes the stored callback. isSupported reports false, and the Client is fetched lazily
 * from DependencyContainer on first access.
 */
package app.integration

import app.core.Client
import di.DependencyContainer
import app.result.IntegrationResult
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.OnErrorCallback
import com.smartlook.sdk.smartlook.integrations.model.BugsnagIntegration

internal class BugsnagHandler(
    private val bugsnagIntegration: BugsnagIntegration
) : IntegrationHandler(bugsnagIntegration) {

    companion object

    /**
     * Holds the registered callback so that disable and a later enable can remove that exact
     * instance.
     */
    private var onErrorCallback: OnErrorCallback? = null

    private val client: Client by lazy(ClientFactory)

    private object ClientFactory : (() -> Client) {
        override fun invoke(): Client {
            return DependencyContainer.instance.provideClient()
        }
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun disable() {
        onErrorCallback?.let {
            Bugsnag.removeOnError(it)
        }
    }

    override fun enable(): IntegrationResult {
        // Replace any callback registered earlier so only one is active
        onErrorCallback?.let {
            Bugsnag.removeOnError(it)
        }

        onErrorCallback = OnErrorCallback { event ->
            return@OnErrorCallback true
        }.also {
            Bugsnag.addOnError(it)
        }

        return IntegrationResult.INTEGRATION_SUCCESSFUL
    }
}
