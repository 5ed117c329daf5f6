/*
 * Repeats a request on its own background thread every 20 seconds until stopped; start2 and stop
 * share the running flag, handler and thread.
 */
package app.network

import android.os.Handler
import android.os.HandlerThread

class NetworkPoller(private val networkRequest: () -> Unit) {
    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler
    private val intervalMillis: Long = 20000
    private var running = false

    fun start2() {
        if (!running) {
            running = true
            handlerThread = HandlerThread("NetworkPollingThread").apply {
                start()
            }
            handler = Handler(handlerThread.looper)
            // The first request runs at once rather than after one interval.
            handler.post(pollTask)
        }
    }

    private val pollTask = object : Runnable {
        override fun run() {
            if (running) {
                networkRequest()
                // The delay is counted from when the request returns, so runs never overlap.
                handler.postDelayed(this, intervalMillis)
            }
        }
    }

    fun stop() {
        running = false
        // Guards a stop before any start2, when the lateinit fields are unset; a later start2
        // builds a fresh thread.
        if (this::handler.isInitialized && this::handlerThread.isInitialized) {
            handler.removeCallbacks(pollTask)
            handlerThread.quitSafely()
        }
    }
}
