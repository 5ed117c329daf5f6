package app.tracking2

import android.os.Bundle
import android.util.Log

/**
 * Every method writes only to Logcat under the tag "EventTracker"; nothing here sends data to the
 * trackers themselves.
 */
object EventTracker {

    val logBuffer = StringBuilder()

    fun flushLog() {
        logBuffer.clear()
    }

    fun logUniqueId(type: TrackerType, uniqueId: String) {
        Log.d("EventTracker", "Tracker: ${type.label}, UniqueId: $uniqueId")
    }

    fun logEvent(
        type: TrackerType,
        hit: String,
        bundle: Bundle? = null,
        hashMap: HashMap<String, String>? = null
    ) {
        Log.d("EventTracker", "Tracker: ${type.label}, EventName: $hit - bundle: $bundle")
    }

    fun logMessage(type: TrackerType, log: String) {
        Log.d("EventTracker", "Tracker: ${type.label}, LOG: $log")
    }
}
