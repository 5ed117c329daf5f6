package app.platform.base

import app.platform.handler.Handler

/**
 * The platform default that SdkAwareFactory overrides on newer SDK levels.
 */
internal open class BaseFactory {
    open fun createHandler(): Handler = Handler()
}
