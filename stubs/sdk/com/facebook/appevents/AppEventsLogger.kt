// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger. The real facebook-core 16.0.0
// refuses to build a logger unless the SDK was initialised with a Facebook app id (Validate.sdkInitialized),
// and it then talks to the Graph API. Keeps the logged event names in memory instead.
package com.facebook.appevents

import android.content.Context

class AppEventsLogger private constructor(val context: Context) {

    fun logEvent(eventName: String) {
        synchronized(loggedEvents) { loggedEvents.add(eventName) }
    }

    companion object {
        /** Event names logged by every logger so far, oldest first. */
        val loggedEvents: MutableList<String> = mutableListOf()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context)
    }
}
