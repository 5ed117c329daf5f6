package app.executors

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names each new thread after the domain and a running number.
 */
class NamedThreadFactory(private val domain: String) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread = Thread(r, "$domain-${count.incrementAndGet()}")
}
