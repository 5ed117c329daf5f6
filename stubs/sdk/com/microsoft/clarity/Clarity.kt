// Stand-in for Microsoft Clarity's com.microsoft.clarity.Clarity (the Clarity SDK is not served here).
// Keeps the session state, custom events and custom user id in memory instead of recording and uploading
// a session.
package com.microsoft.clarity

import android.content.Context

object Clarity {

    var config: ClarityConfig? = null
        private set

    var isPaused = false
        private set

    var customUserId: String? = null
        private set

    /** Custom events sent so far, oldest first. */
    val customEvents: MutableList<String> = mutableListOf()

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun pause(): Boolean {
        isPaused = true
        return true
    }

    @JvmStatic
    fun resume(): Boolean {
        isPaused = false
        return true
    }

    @JvmStatic
    fun sendCustomEvent(value: String): Boolean {
        customEvents.add(value)
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        this.customUserId = customUserId
        return true
    }
}
