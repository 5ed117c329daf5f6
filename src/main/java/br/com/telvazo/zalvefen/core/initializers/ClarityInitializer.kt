/*
 * Starts the Clarity session-recording SDK with a fixed project id and logging turned off. It then
 * follows the process lifecycle, pausing recording when the app leaves the foreground and resuming
 * it when the app returns.
 */
package br.com.telvazo.zalvefen.core.initializers

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

object ClarityInitializer : DefaultLifecycleObserver {

    fun initialize(application: Application) {
        val projectId = "YOUR_CLARITY_PROJECT_ID"

        val config = ClarityConfig(
                projectId = projectId,
                logLevel = LogLevel.None
            )

        Clarity.initialize(application.applicationContext, config)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Fires once the last visible activity pauses, after the short delay ProcessLifecycleOwner
     * applies, not on every switch between activities.
     */
    override fun onPause(owner: LifecycleOwner) {
        Clarity.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        Clarity.resume()
    }
}
