// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: an intent carrying a push (its string extras, with
// "gcm.notification.title"/"gcm.notification.body" as the notification part) reaches onMessageReceived, except that, as
// the SDK does, a message with a notification part that arrives while the app is not in the foreground is shown in the
// tray and its data goes as extras to the launcher activity; onNewToken is called by whoever hands out a new token.
// Not the real firebase-messaging: its tokens and pushes need a Firebase project and Google's servers.
package com.google.firebase.messaging

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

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
        val message = builder.build()
        if (message.notification != null && !inForeground()) showInTray(message) else onMessageReceived(message)
    }

    private fun inForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun showInTray(message: RemoteMessage) {
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        message.data.forEach { (k, v) -> launch.putExtra(k, v) }
        val pending = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), launch, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(TRAY_CHANNEL, "Misc", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, TRAY_CHANNEL)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify("FCM-Notification", 0, notification)
    }

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    private companion object {
        const val TRAY_CHANNEL = "fcm_fallback_notification_channel"
    }
}
