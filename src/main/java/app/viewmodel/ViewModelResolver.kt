package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.scope.ComponentScope

/**
 * A provider over the args' store whose factory takes the view model from the scope.
 */
internal fun <T : ViewModel> resolveViewModel(scope: ComponentScope, args: ViewModelArgs<T>): ViewModelProvider =
    ViewModelProvider(args.viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            scope.get<T>(args.clazz, args.kind, args.factory) as VM
    })

/**
 * The stored view model of the args' class (under the kind's name when given), created on first use.
 */
internal fun <T : ViewModel> createViewModel(provider: ViewModelProvider, args: ViewModelArgs<T>): T =
    args.kind?.let { provider.get(it.value, args.clazz.java) } ?: provider.get(args.clazz.java)
