/*
 * Named analytics event with a Bundle payload; data-class equality compares the Bundle by
 * reference.
 */
package tracking

import android.os.Bundle

data class TrackerEvent(
    val eventName: String,
    val eventData: Bundle
)
