package app.util

import android.util.Log

/** Logs exceptions of the recording helpers in this package under their tag. */
internal object Logger {
    fun logException(aspect: Long, tag: String, e: Throwable) {
        Log.e(tag, "aspect $aspect", e)
    }
}
