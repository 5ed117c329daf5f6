/*
 * Builds an Intent that opens TrackingOrderFinishedActivity, with the order response and order id
 * attached as extras. The response may be null.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.ui.TrackingOrder.TrackingOrderFinishedActivity

fun Context.createTrackingOrderFinishedIntent(response: OrdersResponseUIModel?, orderId: String) =
    Intent(this, TrackingOrderFinishedActivity::class.java)
        .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_TRACKING_ORDER", response)
        .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_ID", orderId)
