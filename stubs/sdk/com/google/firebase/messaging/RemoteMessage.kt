// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push's data map and its optional notification part.
// Not the real firebase-messaging: its tokens and pushes need a Firebase project and Google's servers.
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
