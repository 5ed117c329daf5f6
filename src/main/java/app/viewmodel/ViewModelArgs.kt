/*
 * Bundles what is needed to obtain a view model: its class, an optional cache key named kind, an
 * optional parameter factory, optional arguments, the store and an optional saved-state owner.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import app.keys.CacheKey
import app.di.parameter.ParametersHolder
import kotlin.reflect.KClass

class ViewModelArgs<T : Any>(
    val clazz: KClass<T>,
    val kind : CacheKey?,
    val factory: (() -> ParametersHolder)?,
    val arguments: Bundle?,
    val viewModelStore: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?,
)
