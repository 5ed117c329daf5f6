package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import d6.*
import tracking.TrackerEvent

class FacebookTracker(context: Context) : BaseTracker(context) {
    private val facebookSdk: g_2 = g_2.c.f(context)

    /**
     * Only the event name goes to the SDK. eventData reaches only the local log.
     */
    override fun track(event: TrackerEvent) {
        facebookSdk.b(event.eventName)
        TrackingLogger.logEvent(TrackerType.FACEBOOK, event.eventName, event.eventData)
    }
}
