/*
 * Extension functions on ComponentScope that obtain a ViewModel. The parameterised overload packs
 * owner, key, arguments and factory into ViewModelArgs and delegates to the first. The first
 * overload resolves those args against this scope and then creates the view model.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.keys.CacheKey
import app.parameters.ParameterSet
import app.scope.ComponentScope
import app.viewmodel.ViewModelArgs
import app.viewmodel.ViewModelHolder
import app.viewmodel.createViewModel
import app.viewmodel.resolveViewModel
import kotlin.reflect.KClass

fun <T : ViewModel> ComponentScope.getViewModel(viewModelParameters: ViewModelArgs<T>): T {
    val actualViewModelArgs = resolveViewModel(this, viewModelParameters)
    // createViewModel receives both the resolved args and the caller's original args.
    val viewModel = createViewModel(actualViewModelArgs, viewModelParameters)
    return viewModel
}

fun <T : ViewModel> ComponentScope.getViewModel(
    key: CacheKey? = null,
    args: (() -> Bundle?)? = null,
    owner: () -> ViewModelHolder,
    clazz: KClass<T>,
    parameters: (() -> ParameterSet)? = null
): T {
    // The owner lambda runs once here, and args is invoked immediately; a null args lambda gives
    // null arguments.
    val viewModelOwnerHolder = owner.invoke()
    return getViewModel(
        ViewModelArgs(
            clazz = clazz,
            kind = key,
            factory = parameters,
            arguments = args?.invoke(),
            viewModelStore = viewModelOwnerHolder.store,
            savedStateRegistryOwner = viewModelOwnerHolder.savedStateRegistryOwner
        )
    )
}
