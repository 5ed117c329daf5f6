/*
 * Builds an explicit intent for PendingOrdersActivity, which the caller must then start.
 */
package app.pendingorders

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.pendingOrders.PendingOrdersActivity

fun Context.createPendingOrdersIntent(): Intent {
    return Intent(this, PendingOrdersActivity::class.java)
}
