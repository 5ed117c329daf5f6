@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates a coroutine that runs this suspend function with [receiver] and reports to [completion],
 * without intercepting it.
 *
 * A compiled suspend lambda creates its own continuation; any other suspend function is wrapped
 * so that it is invoked when the returned continuation is resumed.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Every path below reports to probeCompletion, not to the raw completion.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and build their own state machine
    // through create.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // An empty context holds no interceptor, so the restricted wrapper is enough; any other
        // context needs ContinuationImpl so that intercepted() can find the interceptor.
        if (context === EmptyCoroutineContext)
            UninterceptedCoroutine(
                probeCompletion as Continuation<Any?>,
                this as Function2<Any?, Continuation<Any?>, Any?>,
                receiver
            )
        else
            InterceptedCoroutine(
                probeCompletion as Continuation<Any?>,
                context,
                this as Function2<Any?, Continuation<Any?>, Any?>,
                receiver
            )
    }
}

/**
 * Obtains the continuation instance intercepted by the receiver
 * or returns `this` continuation itself if it is not intercepted.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
