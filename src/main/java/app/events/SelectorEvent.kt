package app.events

import app.core.SessionHandler
import app.model.Selector
import org.json.JSONObject

/**
 * This event wraps a view's [Selector].
 */
class SelectorEvent(type: String, selector: Selector, props: JSONObject?) : Event("Selector", props) {

    init {
        this.type = type
        id = selector.id
        pageUrl = selector.screenName
        value = selector.value
        duration = selector.duration
        // The base constructor has already created an empty list. The order is fixed: element,
        // value, screen name.
        elements.add(selector.element)
        elements.add(selector.value)
        elements.add(selector.screenName)
        // A zero session start gives a time of 0, as no session has started yet.
        val sessionStart = SessionHandler.getInstance().sessionStartTime()
        time = if (sessionStart == 0L) 0L else System.currentTimeMillis() - sessionStart
    }

}
