/*
 * Forwards every Tracker call to each wrapped tracker in list order. An empty list does nothing,
 * and an exception from one tracker stops the trackers after it.
 */
package tracking

import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

class TrackerComposite(private val trackers: List<Tracker>) : Tracker {

    override fun reset() {
        trackers.forEach { it.reset() }
    }

    override fun track(event: TrackerEvent) {
        trackers.forEach { it.track(event) }
    }

    override fun setUser(userinfo: UserDataResponse) {
        trackers.forEach { it.setUser(userinfo) }
    }

    override fun setUserId(uniqueId: String) {
        trackers.forEach { it.setUserId(uniqueId) }
    }
}
