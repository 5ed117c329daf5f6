// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, not served here): a push's data map and
// its optional notification part.
package com.google.firebase.messaging

class RemoteMessage private constructor(val data: Map<String, String>, val notification: Notification?) {

    class Notification(val title: String?, val body: String?)

    class Builder(private val to: String) {
        private val data = LinkedHashMap<String, String>()
        private var notification: Notification? = null
        fun addData(key: String, value: String?) = apply { if (value != null) data[key] = value }
        internal fun setNotification(title: String?, body: String?) = apply { notification = Notification(title, body) }
        fun build() = RemoteMessage(data, notification)
    }
}
