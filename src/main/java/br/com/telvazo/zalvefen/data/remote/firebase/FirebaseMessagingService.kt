/*
 * Receives Firebase Cloud Messaging pushes and routes them. Leanplum messages go to PushHandler.
 * Data pushes are posted to PushEventManager and, when their order status matches an
 * OrderStatusUIModel, shown as a local notification. Notification-only pushes are displayed
 * directly. handleIntent feeds raw intents that carry a data extra into the same onMessageReceived
 * path. PushEventManager and NotificationHelper are fetched lazily from Koin's root scope, and
 * refreshed tokens are registered with PushHandler.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package br.com.telvazo.zalvefen.data.remote.firebase

import android.app.NotificationManager
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.getKoin
import pushhandler.PushHandler
import pushnotifications.PushNotifications

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    private var notificationManager: NotificationManager? = null

    /**
     * Resolved on first use rather than at construction; SYNCHRONIZED ensures the initializer runs
     * once even if two threads reach it together.
     */
    private val eventManager: PushEventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<PushEventManager>()
    }

    private val notificationHelper: NotificationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get<NotificationHelper>()
    }

    /**
     * An lp_version data key marks a Leanplum payload, and sendNotification leaves such payloads
     * unshown.
     */
    private fun isLeanPlumPushNotification(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data.containsKey("lp_version")
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        if (!isLeanPlumPushNotification(remoteMessage)) {
            showNotification(remoteMessage.notification?.title, remoteMessage.notification?.body)
        }
    }

    private fun showNotification(
        title: String?,
        body: String? = null,
        model: OrderStatusUIModel? = null,
        eta: String? = null
    ) {
        notificationHelper.showNotification(message = body.orEmpty(), title = title, orderStatusUIModel = model, etaTime = eta)
    }

    override fun handleIntent(intent: Intent?) {
        try {
            // Only intents whose extras contain DATA_KEY are rebuilt. Every extra is copied as a
            // string into a new RemoteMessage, which is handled directly without the superclass.
            // Any other intent, or any exception during rebuilding, falls back to
            // super.handleIntent.
            if (intent != null && intent.extras != null && intent.extras!!.containsKey(DATA_KEY)) {
                val bundle = intent.extras
                if (bundle != null) {
                    val remoteMessage: RemoteMessage = RemoteMessage.Builder("MyNotification")
                        .apply {
                        for (key in bundle.keySet()) {
                            addData(key, bundle.getString(key))
                        }
                    }.build()
                    onMessageReceived(remoteMessage)
                }
            } else {
                super.handleIntent(intent)
            }
        } catch (e: Exception) {
            super.handleIntent(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushNotifications = PushNotifications.getInstance()

        if (pushNotifications.isLeanplumMessage(remoteMessage.data)) {
            val pushHandler = PushHandler.getInstance()
            pushHandler.handleMessage(applicationContext, remoteMessage.data)
        } else {
            when {
                // Data takes priority over a notification block. The raw map is posted first and
                // then parsed. A notification is shown only when the parsed orderStatus equals a
                // model's value or secondValue, using that model's title and description resources
                // and the event's eta.
                remoteMessage.data.isNotEmpty() -> {
                    eventManager.post(remoteMessage.data)
                    val event = eventManager.pushEventFrom(remoteMessage.data)
                    event?.let {
                        val model = OrderStatusUIModel.values().firstOrNull {
                            val events = arrayOf(it.value, it.secondValue)
                            events.contains(event.data.orderStatus)
                        }
                        if (model != null) {
                            showNotification(
                                title = getString(model.title()),
                                body = getString(model.description()),
                                model = model,
                                eta = event.data.eta
                            )
                        }
                    }
                }
                // Reached only when the data map is empty; the push's own title and body are shown
                // through NotificationHelper.
                remoteMessage.notification != null -> {
                    sendNotification(remoteMessage)
                }
            }
        }
    }

    /**
     * Each refreshed token is forwarded to PushHandler together with the application context.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val pushHandler = PushHandler.getInstance()
        pushHandler.registerToken(applicationContext, token)
    }
}
