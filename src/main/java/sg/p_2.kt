// kotlin.collections.emptyList() as the Koin modules call it (secondary types of a definition).
package sg

import kotlin.reflect.KClass

object p_2 {
    fun j(): List<KClass<*>> = emptyList()
}
