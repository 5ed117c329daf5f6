/*
 * Routes events and user ids to the FirebaseAnalytics instance for the context, and echoes each
 * call to the tracking logger tagged FIREBASE.
 */
package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.TrackerEvent

class FirebaseTracker(context: Context) : BaseTracker(context) {
    /**
     * Obtained once, when the tracker is built, and reused for every call.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun track(event: TrackerEvent) {
        // The name and eventData are passed unchanged to both Firebase and the logger.
        firebaseAnalytics.logEvent(event.eventName, event.eventData)
        TrackingLogger.logEvent(TrackerType.FIREBASE, event.eventName, event.eventData)
    }

    override fun setUserId(uniqueId: String) {
        TrackingLogger.logUniqueId(TrackerType.FIREBASE, uniqueId)
        firebaseAnalytics.setUserId(uniqueId)
    }
}
