@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.orderstatus

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Koin's lookups under their obfuscated names: d() = scopeRegistry, j() = rootScope, i() = get.
internal fun Koin.d(): ScopeRegistry = scopeRegistry
internal fun ScopeRegistry.j(): Scope = rootScope
internal fun <T> Scope.i(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T =
    get(clazz, qualifier, parameters)
