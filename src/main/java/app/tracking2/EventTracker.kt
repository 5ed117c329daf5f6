package app.tracking2

import android.os.Bundle
import android.util.Log

/**
 * Every method writes to Logcat under the tag "EventTracker" and appends the same line to logBuffer,
 * the log the debug screen shows; nothing here sends data to the trackers themselves.
 */
object EventTracker {

    val logBuffer = StringBuilder()

    fun getValue(): StringBuilder = logBuffer

    fun flushLog() {
        logBuffer.clear()
    }

    private fun write(line: String) {
        Log.d("EventTracker", line)
        logBuffer.append(line).append("<br>")
    }

    fun logUniqueId(type: TrackerType, uniqueId: String) {
        write("Tracker: ${type.label}, UniqueId: $uniqueId")
    }

    fun logEvent(
        type: TrackerType,
        hit: String,
        bundle: Bundle? = null,
        hashMap: HashMap<String, String>? = null
    ) {
        write("Tracker: ${type.label}, EventName: $hit - bundle: $bundle")
    }

    fun logMessage(type: TrackerType, log: String) {
        write("Tracker: ${type.label}, LOG: $log")
    }
}
