@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs a suspend function that is not a compiled suspend lambda
 * for a completion whose context is empty.
 */
internal class UninterceptedCoroutine(
    completion: Continuation<Any?>,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 means not started, 1 means the block was invoked and its result is awaited, 2 means
     * finished.
     */
    private var label = 0

    /**
     * The first resume starts the block. If it suspended, a second resume delivers its result. A
     * third resume is an error.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow() // Rethrow exceptions should they occur
                return block(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow() // Rethrow exceptions should they occur
            }
            else -> error("This coroutine had already completed")
        }
    }
}
