package app.concurrent

import app.executors.NamedThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A thread pool whose threads are named after the domain.
 */
class NamedThreadPoolExecutor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    domain: String
) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, LinkedBlockingQueue(), NamedThreadFactory(domain))
