// The Koin instance under the names TrackingOrderFinishedActivity calls: getInjector() = getKoin(),
// registry() = scopeRegistry, rootScope() = its root scope.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package injection

import android.content.ComponentCallbacks
import koin.getKoin
import org.koin.core.Koin
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

fun ComponentCallbacks.getInjector(): Koin = getKoin()
fun Koin.registry(): ScopeRegistry = scopeRegistry
fun ScopeRegistry.rootScope(): Scope = rootScope
