/*
 * Records an "ApplicationNotResponding" error event whose value holds the given start trace.
 */
package app.events

import org.json.JSONObject

internal class ApplicationNotRespondingEvent(startTrace: String, props: JSONObject?) : Event("ApplicationNotResponding", props) {
    init {
        type = Type.ERROR
        value = startTrace
    }

    companion object
}
