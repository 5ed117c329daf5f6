package koin

import android.content.ComponentCallbacks

/**
 * Returns the Koin instance of this component if it is a Koin component,
 * otherwise the global one.
 */
fun ComponentCallbacks.getKoin(): org.koin.core.Koin {
    // a Koin component provides its own instance
    return if (this is org.koin.core.component.KoinComponent) {
        // If the smart-cast type declares a member getKoin, that member is called here, not this
        // extension.
        getKoin()
    } else {
        org.koin.core.context.GlobalContext.get()
    }
}
