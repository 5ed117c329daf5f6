// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, not served here): an intent
// carrying a push (its string extras, with "gcm.notification.title"/"gcm.notification.body" as the notification part)
// reaches onMessageReceived; onNewToken is called by whoever hands out a new token.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        stopSelf(startId)
        return START_NOT_STICKY
    }

    open fun handleIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val data = extras.keySet().filter { !it.startsWith("gcm.notification.") }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
        val title = extras.getString("gcm.notification.title")
        val body = extras.getString("gcm.notification.body")
        val builder = RemoteMessage.Builder("app")
        data.forEach { (k, v) -> builder.addData(k, v) }
        if (title != null || body != null) builder.setNotification(title, body)
        onMessageReceived(builder.build())
    }

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
