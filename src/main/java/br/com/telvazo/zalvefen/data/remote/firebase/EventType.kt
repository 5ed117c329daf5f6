/*
 * Maps a push event's type string to a constant by checking each value in declaration order, and
 * returns NONE for null or unmatched input.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

enum class EventType(val value: String) {
    STATUS_CHANGE("status_change"),
    DRIVER_LOCATION_CHANGE("driver_location_change"),
    DRIVER_CHANGED("driver_changed"),
    NONE("");

    companion object {
        fun from(value: String?): EventType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return NONE
        }
    }
}
