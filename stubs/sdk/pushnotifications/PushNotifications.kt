// Stand-in for a third-party push SDK's message check (not available here): its messages carry the "lp_version" key.
package pushnotifications

class PushNotifications private constructor() {
    fun isLeanplumMessage(data: Map<String, String>): Boolean = data.containsKey("lp_version")

    companion object {
        private val shared = PushNotifications()
        @JvmStatic fun getInstance() = shared
    }
}
