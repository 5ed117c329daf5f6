/*
 * Small helpers that run code only for a given flavor and format dates.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object FlavorUtils {

    /**
     * Runs toRun only when the list holds the exact string nativeapp; otherwise returns null
     * without calling it.
     */
    fun <T> runIfNativeApp(toRun: () -> T?, flavors: List<String?>): T? {
        return if (containsNativeApp(flavors)) {
            toRun()
        } else {
            null
        }
    }

    fun formatUtc(date: Date): String {
        // Builds a new formatter on each call and sets it to UTC, so the XXX offset prints as Z.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            .format(date)
    }

    fun containsNativeApp(flavors: List<String?>): Boolean {
        return flavors.any { "nativeapp" == it }
    }
}
