/*
 * Builds a custom-type event carrying a caller-supplied duration and a reason stored as its value.
 */
package app.events

import org.json.JSONObject

class CustomEvent(
    eventName: String,
    duration: Long,
    props: JSONObject?,
    reason: String = ""
) : Event(eventName, props) {

    init {
        type = Type.CUSTOM
        this.duration = duration
        value = reason
    }

}
