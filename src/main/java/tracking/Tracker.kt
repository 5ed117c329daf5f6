/*
 * Analytics sink where only track must be implemented; the other calls default to doing nothing.
 */
package tracking

import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

interface Tracker {
    fun reset() {}

    fun track(event: TrackerEvent)

    fun setUser(userinfo: UserDataResponse) {}

    fun setUserId(uniqueId: String) {}
}
