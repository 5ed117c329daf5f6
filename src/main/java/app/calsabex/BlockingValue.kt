package app.calsabex

import com.facebook.FacebookSdk
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

/**
 * Computation starts on construction; every read of value waits until it finishes.
 */
class BlockingValue<T>(callable: Callable<T>) {
    /** @return The computed value, blocking until it is available.
     */
    // Sets value, guarantees that value is synced by the time latch is counted to 0
    var value: T? = null
        get() {
            awaitLatch()
            return field
        }
        private set
    private var latch: CountDownLatch? = CountDownLatch(1)

    init {
        val task = FutureTask(Callable<Void?> {
            try {
                value = callable.call()
            } finally {
                // Counted down in finally so readers unblock even if callable throws; value then
                // stays null.
                latch?.countDown()
            }
            null
        })
        FacebookSdk.getExecutor().execute(task)
    }

    /** Awaits for the latch to be counted down to 0, if it isn't already.  */
    fun awaitLatch() {
        val l = latch
        if (l != null) {
            try {
                // An interrupt ends the wait early, so the getter can return null before the task
                // completes.
                l.await()
            } catch (e: InterruptedException) {
                // do nothing
            }
        }
    }

}
