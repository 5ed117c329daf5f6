// Koin's Koin under its obfuscated name, and the chain getKoin().d().j().i(..) = scopeRegistry.rootScope.get(..).
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package ii

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias a_2 = Koin

fun Koin.d(): ScopeRegistry = scopeRegistry
fun ScopeRegistry.j(): Scope = rootScope
fun <T> Scope.i(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T = get(clazz, qualifier, parameters)
