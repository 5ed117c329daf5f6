/*
 * Read-only delegate contract: getValue supplies a property's value from its owner and property
 * metadata.
 */
package delegate

import kotlin.reflect.KProperty

interface PropertyDelegate<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
