/*
 * Sends event names to a Facebook app-events logger built from the context, and logs each event to
 * the tracking logger.
 */
package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import com.facebook.appevents.AppEventsLogger
import tracking.TrackerEvent

class FacebookTracker(context: Context) : BaseTracker(context) {
    private val facebookSdk: AppEventsLogger = AppEventsLogger.newLogger(context)

    override fun track(event: TrackerEvent) {
        // Facebook gets only the name. The eventData bundle goes only to the local logger.
        facebookSdk.logEvent(event.eventName)
        TrackingLogger.logEvent(TrackerType.FACEBOOK, event.eventName, event.eventData)
    }
}
