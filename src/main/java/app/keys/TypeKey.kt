/*
 * Cache key identified by a KClass. Equality and hashing use the class itself, while value holds
 * the class's full name.
 */
package app.keys

import app.util2.getFullName
import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : CacheKey {
    override val value: String = type.getFullName()

    override fun equals(other: Any?) = this === other || other is TypeKey && type == other.type

    override fun hashCode() = type.hashCode()

    override fun toString() = "q:'$value'"
}
