/*
 * Activity and Context helpers that read push fields from the launching intent, check location
 * providers, show long toasts and start screens with custom animations.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.PushNotificationModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity

/**
 * Copies the notification_type, message and order_id extras into a PushNotificationModel and
 * ignores other keys; getString gives null for non-String extras. Returns null when the model
 * reports isEmpty().
 */
fun Activity.extractPushNotification(): PushNotificationModel? {
    val pushNotificationModel = PushNotificationModel()

    intent.extras?.let {
        for (key in it.keySet()) {
            val value: String? = it.getString(key)
            when (key) {
                "notification_type" -> {
                    pushNotificationModel.type = value.toPushNotificationType()
                }

                "message" -> {
                    pushNotificationModel.message = value
                }

                "order_id" -> {
                    pushNotificationModel.orderId = value
                }
            }
        }
    }
    return if (pushNotificationModel.isEmpty()) {
        null
    } else {
        pushNotificationModel
    }
}

/**
 * Location counts as on if either GPS or network is enabled; an exception from one query leaves
 * that provider false.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager =
        this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var gpsEnabled = false
    var networkEnabled = false

    try {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (_: Exception) {
    }
    try {
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    } catch (_: Exception) {
    }

    return gpsEnabled || networkEnabled
}

fun Context.showErrorToast(message: String?) {
    this.showToast(message ?: getString(R.string.placeholder_error_label))
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Activity.startActivityWithTransition(intent: Intent, requestCode: Int? = null) {
    postActivityTransition(
        intent,
        R.anim.anim_close_scale,
        R.anim.slide_in_left,
        1L,
        requestCode = requestCode
    )
}

/**
 * Posts to the main looper after timeInMs. overridePendingTransition follows the start call
 * directly, as the platform expects, with secondAnimation entering and firstAnimation exiting.
 */
fun Activity.postActivityTransition(
    intent: Intent,
    firstAnimation: Int,
    secondAnimation: Int,
    timeInMs: Long,
    requestCode: Int?
) {
    // Without a requestCode a plain start is used; otherwise the result comes back under that
    // code.
    if (requestCode == null) {
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(intent)
            overridePendingTransition(secondAnimation, firstAnimation)
        }, timeInMs)
    } else {
        Handler(Looper.getMainLooper()).postDelayed({
            startActivityForResult(intent, requestCode)
            overridePendingTransition(secondAnimation, firstAnimation)
        }, timeInMs)
    }
}

/**
 * Launches through BaseActivity's activityResultLauncher with no delay. makeCustomAnimation takes
 * enter before exit, so the defaults match the pair in startActivityWithTransition.
 */
fun BaseActivity.launchWithAnimation(
    intent: Intent,
    exit: Int = R.anim.anim_close_scale,
    enter: Int = R.anim.slide_in_left
) {
    activityResultLauncher.launch(
        intent,
        ActivityOptionsCompat.makeCustomAnimation(this, enter, exit)
    )

}
