// Koin 3.1's inlined getViewModel(qualifier, state, owner, clazz, parameters) under the name
// TrackingOrderFinishedActivity calls.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package di

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Creates or reuses a Koin-built ViewModel for a component, given the owner whose store keeps it.
 */
object ViewModelResolver {
    fun <T : ViewModel> resolve(
        component: ComponentCallbacks,
        qualifier: Qualifier?,
        state: (() -> Bundle)?,
        owner: () -> ViewModelOwner,
        clazz: KClass<T>,
        parameters: ParametersDefinition?
    ): T {
        // The factory resolves the class from the root scope of the component's Koin instance,
        // with the given qualifier, parameters and state.
        val factory = getViewModelFactory(owner, clazz, qualifier, parameters, state, component.getKoin().scopeRegistry.rootScope)
        // ViewModelProvider returns the instance already in the owner's store for this class,
        // calling the factory only when none is there.
        return ViewModelProvider(owner().storeOwner.viewModelStore, factory)[clazz.java]
    }
}
