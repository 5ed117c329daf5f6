// Koin's Module with the Koin 3.0 members the project's modules call (makeOptions, rootScope, definitions,
// addDefinition as declare) carried onto Koin 3.1.6's mappings.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package oi

import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

typealias KoinModule = Module

fun Module.makeOptions(override: Boolean, createdAtStart: Boolean = false) = li.Options(createdAtStart, override)

val Module.rootScope: Qualifier get() = ScopeRegistry.rootScopeQualifier

/** Koin 3.0 kept a set of definitions; 3.1.6 keeps them in the module's mappings, so the module stands for it. */
val Module.definitions: Module get() = this

@Suppress("UNCHECKED_CAST")
fun declare(module: Module, definition: li.a_2<*>) {
    val bean = definition.bean as org.koin.core.definition.BeanDefinition<Any?>
    val factory = if (bean.kind == Kind.Singleton) SingleInstanceFactory(bean) else FactoryInstanceFactory(bean)
    (listOf(bean.primaryType) + bean.secondaryTypes).forEach {
        module.saveMapping(indexKey(it, bean.qualifier, bean.scopeQualifier), factory, definition.options.override)
    }
    if (definition.options.isCreatedAtStart && factory is SingleInstanceFactory) module.eagerInstances.add(factory)
}
