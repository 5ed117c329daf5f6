@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs a suspend function that is not a compiled suspend lambda
 * for a completion with a non-empty context.
 */
internal class InterceptedCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {

    /**
     * Same states as the unintercepted variant: 0 not started, 1 awaiting the block's result, 2
     * finished.
     */
    private var label = 0

    /**
     * The first resume runs the block. A suspended block resumes this once more with its value.
     * Any further resume fails.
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
