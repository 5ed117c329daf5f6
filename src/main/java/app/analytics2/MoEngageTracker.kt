/*
 * Bridges tracker calls to MoEngage: reset logs the user out, events are sent with their data
 * turned into MoEngage attributes, and name, phone and unique id go to the user profile. Each call
 * is also written to the tracking logger tagged MOENGAGE.
 */
package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import tracking.TrackerEvent

class MoEngageTracker(context: Context) : BaseTracker(context) {
    override fun reset() {
        MoECoreHelper.logoutUser(context)
        TrackingLogger.logMessage(TrackerType.MOENGAGE, "Logout")
    }

    override fun track(event: TrackerEvent) {
        // MoEngage takes a Properties payload rather than the event's data object, so every key of
        // eventData is copied across with its value.
        val trackPayload = Properties()
        event.eventData.keySet().forEach { key ->
            trackPayload.addAttribute(key, event.eventData.get(key))
        }
        MoEAnalyticsHelper.trackEvent(context, event.eventName, trackPayload)
        TrackingLogger.logEvent(TrackerType.MOENGAGE, event.eventName, event.eventData)
    }

    override fun setUser(userinfo: UserDataResponse) {
        // A null name or phone is skipped, so a partial profile updates only the fields it has.
        userinfo.name?.let { name ->
            MoEAnalyticsHelper.setUserName(context, name)
            TrackingLogger.logMessage(TrackerType.MOENGAGE, "setUserName - $name")
        }
        userinfo.phone?.let { phone ->
            MoEAnalyticsHelper.setMobileNumber(context, "55$phone")
            TrackingLogger.logMessage(TrackerType.MOENGAGE, "setMobileNumber - 55$phone")
        }
    }

    override fun setUserId(uniqueId: String) {
        TrackingLogger.logUniqueId(TrackerType.MOENGAGE, uniqueId)
        MoEAnalyticsHelper.setUniqueId(context, uniqueId)
    }
}
