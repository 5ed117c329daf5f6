/*
 * Cache key compared and hashed by its string value alone, so keys with equal names match.
 */
package app.keys

class StringKey(override val value: String) : CacheKey {
    override fun equals(other: Any?) = this === other || other is StringKey && value == other.value

    override fun hashCode() = value.hashCode()

    override fun toString() = value
}
