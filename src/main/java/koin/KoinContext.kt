package koin

import android.content.ComponentCallbacks
import ki.b

/**
 * Returns the Koin instance of this component if it is a Koin component,
 * otherwise the global one.
 */
fun ComponentCallbacks.getKoin(): ii.a_2 {
    // a Koin component provides its own instance
    return if (this is ji.a_2) {
        // If the smart-cast type declares a member getKoin, that member is called here, not this
        // extension.
        getKoin()
    } else {
        ki.a_2.b.b()
    }
}
