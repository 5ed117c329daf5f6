/*
 * Builds and posts one order-status notification whose expanded form is a custom RemoteViews
 * layout with a title, a message, an ETA and a three-step progress bar. showNotification fills the
 * layout and passes the status to updateOrderStatus, which picks one variant for each step. It
 * then wraps a tap intent for the splash screen, creates the channel on Android O and later, and
 * posts under a fixed ID. Every call builds new views and posts under the same ID, so the latest
 * call replaces whatever is on screen.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.ui.splash.SplashActivity

class NotificationHelper(val context: Context) {

    companion object {
        /**
         * Every notify call uses this ID, so only one notification from this class shows at a time
         * and each new post replaces the last one.
         */
        private const val NOTIFICATION_ID = 1000
    }

    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Show your notification info
     *
     * @param message
     * @param sound
     */
    fun showNotification(
        message: String,
        title: String? = null,
        orderStatusUIModel: OrderStatusUIModel? = null,
        etaTime: String? = null,
        sound: Boolean = true
    ) {
        // A new RemoteViews is made on each call, so nothing carries over from an earlier
        // notification, and any view not set below keeps the layout's own state.
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.live_notification
        )
        // The ETA and progress block starts hidden and is shown further down only when a status is
        // given, so a call without a status shows just the title and message.
        remoteViews.setViewVisibility(R.id.etaContainer, View.GONE)
        remoteViews.setTextViewText(R.id.receivedOrderText, title)
        remoteViews.setTextViewText(R.id.tvDescriptionOrder, message)
        // A missing ETA shows as "--" rather than an empty field: etaTime = null puts "--" in
        // estimatedTimeValue.
        val eta = etaTime ?: "--"
        remoteViews.setTextViewText(R.id.estimatedTimeValue, eta)
        remoteViews.setViewVisibility(R.id.estimatedTimeValue, View.VISIBLE)
        // This is the default status line for orders still in progress; the branches below
        // overwrite it for finished or cancelled orders.
        remoteViews.setTextViewText(
            R.id.tvStatusOrder,
            context.getString(R.string.checkout_confirm_delivery_time)
        )
        // Finished is checked before isCancelled(). Both branches hide the ETA value and swap the
        // status text, and any other status keeps the defaults set above.
        orderStatusUIModel?.let { status ->
            when {
                status == OrderStatusUIModel.Finished -> {
                    remoteViews.setViewVisibility(R.id.estimatedTimeValue, View.GONE)
                    remoteViews.setTextViewText(
                        R.id.tvStatusOrder,
                        context.getString(R.string.follow_order_delivered_title)
                    )
                }
                status.isCancelled() -> {
                    remoteViews.setViewVisibility(R.id.estimatedTimeValue, View.GONE)
                    remoteViews.setTextViewText(
                        R.id.tvStatusOrder,
                        context.getString(R.string.order_cancel)
                    )
                }
            }
            // The container is made visible for every non-null status, including statuses that
            // updateOrderStatus leaves untouched.
            updateOrderStatus(status, remoteViews)
            remoteViews.setViewVisibility(R.id.etaContainer, View.VISIBLE)
        }
        // Your SPLASH screen
        val intent = Intent(context, SplashActivity::class.java)
        // Notification tap will open the above activity without creating multiple instances on the back stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Both branches use request code 0 and the same intent. On M and later the intent is
        // immutable only; below M it is also one-shot, so it fires a single time.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // This channel ID must match the one created below, or Android O and later will not show
        // the notification. The content title falls back to the app name when the title is null,
        // empty or whitespace, so "  " becomes the app name.
        val notificationBuilder =
            NotificationCompat.Builder(context, "333")
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(
                    if (!title.isNullOrEmpty() && title.isNotBlank()) title
                    else context.getString(R.string.app_name_default)
                )
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(pendingIntent)
        // Silencing the builder covers devices before O; on O and later, sound follows the channel
        // importance chosen below.
        if (!sound) {
            notificationBuilder.setSound(null)
        }

        // Creating a channel whose ID already exists is allowed, so this runs on every call.
        // IMPORTANCE_LOW makes the channel silent when sound is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "333",
                    context.getString(R.string.app_name_default),
                    if (sound) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        notificationManager.notify(
            NOTIFICATION_ID,
            notificationBuilder.build()
        )
    }

    /**
     * Sets eleven views for a three-step bar: each step has plain, completed and cancelled
     * variants, and steps 2 and 3 also have a next variant. Each listed branch shows exactly one
     * variant per step and hides the rest.
     */
    private fun updateOrderStatus(orderStatus: OrderStatusUIModel, views: RemoteViews) {
        when (orderStatus) {
            // Step 1 is current, and steps 2 and 3 are upcoming.
            OrderStatusUIModel.Processing, OrderStatusUIModel.Waiting -> {
                views.setViewVisibility(R.id.orderStatusBar1, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar1Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar1Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Next, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar2Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Next, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar3Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Cancelled, View.GONE)
            }
            // Step 1 is done, step 2 is current and step 3 is upcoming.
            OrderStatusUIModel.OrderAccepted, OrderStatusUIModel.Driving -> {
                views.setViewVisibility(R.id.orderStatusBar1, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar1Completed, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar1Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar2Next, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Next, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar3Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Cancelled, View.GONE)
            }
            // All three steps show as completed.
            OrderStatusUIModel.Finished -> {
                views.setViewVisibility(R.id.orderStatusBar1, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar1Completed, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar1Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Next, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Completed, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar2Cancelled, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Next, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Completed, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar3Cancelled, View.GONE)
            }
            // Every cancelled, failed or expired status marks all three steps cancelled, whatever
            // step the order had reached.
            OrderStatusUIModel.AdminCancelled,
            OrderStatusUIModel.UserCancelled,
            OrderStatusUIModel.DriverCancelled,
            OrderStatusUIModel.ManagerCancelled,
            OrderStatusUIModel.Failed,
            OrderStatusUIModel.Expired,
            OrderStatusUIModel.AcceptExpired -> {
                views.setViewVisibility(R.id.orderStatusBar1, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar1Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar1Cancelled, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar2, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Next, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar2Cancelled, View.VISIBLE)
                views.setViewVisibility(R.id.orderStatusBar3, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Next, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Completed, View.GONE)
                views.setViewVisibility(R.id.orderStatusBar3Cancelled, View.VISIBLE)
            }
            else -> {}
        }
    }
}
