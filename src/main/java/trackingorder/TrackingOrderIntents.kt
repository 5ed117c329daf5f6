package trackingorder

import android.content.Context
import app.tracking.createTrackingOrderIntent as trackingIntent

/** app.tracking's tracking intent under this package, called (context, orderId). */
fun createTrackingOrderIntent(context: Context, orderId: String) = context.trackingIntent(orderId)
