package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds the latest value, like the conflated broadcast channel the data sources were written against (that channel is an
 * error in the kotlinx-coroutines on the class path): a flow from it replays the last value, then every later one, and
 * never completes. `offer` is the name the data sources call to send.
 */
class ValueChannel<T> {
    private val flow = MutableSharedFlow<T>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    var value: T
        get() = flow.replayCache.last()
        set(value) { flow.tryEmit(value) }

    fun set(value: T) { this.value = value }
    fun offer(value: T): Boolean = flow.tryEmit(value)
    fun asFlow(): Flow<T> = flow.asSharedFlow()
}
