/*
 * ScreenEvent records a "Screen" event with a caller-chosen type, id and screen name, and its
 * companion helps build view-type JSON and URL keys.
 */
package app.events

import app.core.SessionHandler
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewState
import com.smartlook.sdk.smartlook.analytics.video.model.annotation.ViewType
import org.json.JSONException
import org.json.JSONObject

internal class ScreenEvent(
    id: String,
    screenName: String,
    duration: Long,
    type: String,
    props: JSONObject?
) : Event(
    EVENT_NAME,
    props
) {

    /**
     * This block runs after Event's constructor, so it overwrites the generated id and replaces
     * the time computed there.
     */
    init {
        this.type = type
        this.id = id
        this.pageUrl = screenName
        // A zero session start gives a time of 0, as no session has started yet.
        val sessionStart = SessionHandler.getInstance().sessionStartTime()
        this.time = if (sessionStart == 0L) 0L else System.currentTimeMillis() - sessionStart
        this.duration = duration
    }

    companion object {

        const val EVENT_NAME = "Screen"

        /**
         * A JSONException from put is swallowed, so the caller then gets an object without the
         * type key.
         */
        fun viewTypeJson(viewType: ViewType) = JSONObject().apply {
            try {
                put("type", viewType.code)
            } catch (e: JSONException) {
                // ignored
            }
        }

        /**
         * Only ViewState.START maps to "url", and every other state maps to "url_exit".
         */
        fun urlKeyFor(viewState: ViewState) =
            if (viewState == ViewState.START) "url" else "url_exit"
    }


}
