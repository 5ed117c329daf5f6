/*
 * Builds a "RageClick" event of rage-click type whose id, screen name and time come from the
 * RageClick model.
 */
package app.events

import app.model.RageClick
import org.json.JSONObject

/**
 * Event type: [Event.Type.RAGE_CLICK]
 */
class RageClickEvent(rageClick: RageClick, props: JSONObject?) : Event("RageClick", props) {

    init {
        type = Type.RAGE_CLICK
        id = rageClick.id
        pageUrl = rageClick.screenName
        time = rageClick.time
    }

}
