/*
 * Caches each KClass's Java class name in a concurrent map, computing and storing it on first
 * lookup.
 */
package app.util2

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val nameCache: MutableMap<KClass<*>, String> = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String
        = nameCache.getOrElse(this) { saveCache() }

fun KClass<*>.saveCache(): String
        = this.java
        .name
        .also { nameCache[this] = it }
