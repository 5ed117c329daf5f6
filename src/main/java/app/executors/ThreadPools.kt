/*
 * Stateless factory helpers that build executors tied to a domain string: the fixed and scheduled
 * pools get a NamedThreadFactory made from it, while the configurable pool passes every sizing
 * argument plus the domain to NamedThreadPoolExecutor.
 */
package app.executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.concurrent.NamedThreadPoolExecutor

object ThreadPools {

    /**
     * Each call returns a new pool, which the caller must shut down.
     */
    fun newFixedThreadPool(threads: Int, domain: String): ExecutorService {
        return Executors.newFixedThreadPool(threads, NamedThreadFactory(domain))
    }

    fun newThreadPoolExecutor(
        corePoolSize: Int,
        maximumPoolSize: Int,
        keepAliveTime: Long,
        keepAliveUnit: TimeUnit,
        domain: String
    ): NamedThreadPoolExecutor {
        return NamedThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            keepAliveUnit,
            domain
        )
    }

    fun newScheduledPool(corePoolSize: Int, domain: String): ScheduledThreadPoolExecutor {
        return ScheduledThreadPoolExecutor(corePoolSize, NamedThreadFactory(domain))
    }
}
