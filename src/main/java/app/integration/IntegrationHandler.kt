/*
 * Base class for integration handlers. Subclasses must implement isSupported and disable, while
 * enable and the three URL-reporting methods return NOT_IMPLEMENTED unless overridden.
 */
package app.integration

import app.result.IntegrationResult
import com.smartlook.sdk.smartlook.integrations.model.Integration

internal abstract class IntegrationHandler(val integration: Integration) {

    abstract fun isSupported(): Boolean

    /**
     * Takes a nullable URL, unlike sendSessionUrl, so overrides must handle null.
     */
    open fun reportSessionUrl(sessionUrl: String?): IntegrationResult {
        return IntegrationResult.NOT_IMPLEMENTED
    }

    open fun sendSessionUrl(sessionURL: String): IntegrationResult {
        return IntegrationResult.NOT_IMPLEMENTED
    }

    abstract fun disable()

    open fun enable(): IntegrationResult {
        return IntegrationResult.NOT_IMPLEMENTED
    }

    open fun sendVisitorUrl(visitorURL: String): IntegrationResult {
        return IntegrationResult.NOT_IMPLEMENTED
    }

}
