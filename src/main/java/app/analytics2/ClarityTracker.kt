/*
 * Sends event names and user ids to Clarity, and echoes each call to the tracking logger tagged
 * CLARITY.
 */
package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import com.microsoft.clarity.Clarity
import tracking.TrackerEvent

class ClarityTracker(context: Context) : BaseTracker(context) {
    override fun track(event: TrackerEvent) {
        // Only the event name reaches Clarity, and only the name is logged.
        Clarity.sendCustomEvent(event.eventName)
        TrackingLogger.logEvent(TrackerType.CLARITY, event.eventName)
    }

    override fun setUserId(uniqueId: String) {
        TrackingLogger.logUniqueId(TrackerType.CLARITY, uniqueId)
        Clarity.setCustomUserId(uniqueId)
    }
}
