/*
 * Pairs a ViewModelStore with an optional saved-state registry owner. create reads the store from
 * a ViewModelStoreOwner when it is called, so the holder keeps that store instance, and the store
 * and saved-state owner may come from different objects.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelHolder(
    val store: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?,
) {
    companion object {
        fun create(storeOwner: ViewModelStoreOwner, owner: SavedStateRegistryOwner?) : ViewModelHolder {
            return ViewModelHolder(
                store = storeOwner.viewModelStore,
                savedStateRegistryOwner = owner,
            )
        }
    }
}
