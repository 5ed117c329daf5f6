// asFlow() of the conflated channel under the obfuscated names the data sources import: the extension `a` and the
// facade `d_2.a(channel)`.
package kotlinx.coroutines.flow

import channels.ValueChannel

fun <T> ValueChannel<T>.a(): Flow<T> = asFlow()

object d_2 {
    fun <T> a(channel: ValueChannel<T>): Flow<T> = channel.asFlow()
}
