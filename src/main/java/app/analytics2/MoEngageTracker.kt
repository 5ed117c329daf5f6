package app.analytics2

import android.content.Context
import app.tracking2.TrackerType
import app.tracking2.EventTracker as TrackingLogger
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import fc.c_2
import fc.e_2
import gc.a_2
import fc.*
import gc.*
import tracking.TrackerEvent

class MoEngageTracker(context: Context) : BaseTracker(context) {
    override fun reset() {
        c_2.a.c(context)
        TrackingLogger.logMessage(TrackerType.MOENGAGE, "Logout")
    }

    override fun track(event: TrackerEvent) {
        val trackPayload = e_2()
        // Copies every bundle key into the payload. An empty bundle sends the event with no
        // attributes.
        event.eventData.keySet().forEach { key ->
            trackPayload.b(key, event.eventData.get(key))
        }
        a_2.a_5.s(context, event.eventName, trackPayload)
        TrackingLogger.logEvent(TrackerType.MOENGAGE, event.eventName, event.eventData)
    }

    override fun setUser(userinfo: UserDataResponse) {
        // A null name or phone is skipped and not logged.
        userinfo.name?.let { name ->
            a_2.a_5.q(context, name)
            TrackingLogger.logMessage(TrackerType.MOENGAGE, "setUserName - $name")
        }
        // Prefixes "55" to the stored phone, so 11912345678 is sent as 5511912345678. The log
        // shows the same prefixed value.
        userinfo.phone?.let { phone ->
            a_2.a_5.h(context, "55$phone")
            TrackingLogger.logMessage(TrackerType.MOENGAGE, "setMobileNumber - 55$phone")
        }
    }

    override fun setUserId(uniqueId: String) {
        TrackingLogger.logUniqueId(TrackerType.MOENGAGE, uniqueId)
        a_2.a_5.j(context, uniqueId)
    }
}
