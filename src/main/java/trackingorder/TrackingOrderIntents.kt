package trackingorder

import android.content.Context
import app.tracking.createTrackingOrderIntent

/** The home tab opens an order's tracking screen through this plain-function form. */
fun createTrackingOrderIntent(context: Context, orderId: String) = context.createTrackingOrderIntent(orderId)
