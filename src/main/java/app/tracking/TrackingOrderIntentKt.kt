/*
 * Builds an Intent that opens TrackingOrderActivity and carries the order id as its only extra.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.TrackingOrder.TrackingOrderActivity

fun Context.createTrackingOrderIntent(orderId: String): Intent = Intent(this, TrackingOrderActivity::class.java)
    .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_RESPONSE", orderId)
