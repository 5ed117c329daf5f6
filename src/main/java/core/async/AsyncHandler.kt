package core.async

import logging.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AsyncHandler {

    private val tag = "Core_AsyncHandler"

    /**
     * Jobs passed to execute run concurrently.
     */
    private val cachedExecutor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Jobs passed to submit run one at a time, in submission order.
     */
    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(runnable: Runnable) {
        try {
            cachedExecutor.execute(runnable)
        } catch (t: Throwable) {
            Logger.log(1, t) { "$tag execute() : " }
        }
    }

    /**
     * Runs the job on the cached pool and then calls [onComplete] with it.
     */
    fun execute(job: Job, onComplete: (Job) -> Unit) {
        execute(Runnable {
            job.runnable.run()
            // Runs on the worker thread, and only if the job did not throw.
            onComplete(job)
        })
    }

    fun submit(runnable: Runnable) {
        try {
            // The returned Future is dropped, so an exception thrown by the runnable is never
            // reported.
            singleThreadExecutor.submit(runnable)
        } catch (t: Throwable) {
            Logger.log(1, t) { "$tag submit() : " }
        }
    }

    /**
     * Runs the job on the single-thread executor and then calls [onComplete] with it.
     */
    fun submit(job: Job, onComplete: (Job) -> Unit) {
        submit(Runnable {
            job.runnable.run()
            onComplete(job)
        })
    }
}
