/*
 * Builds an explicit Intent from any Context that opens HistoricOrdersActivity.
 */
package app.orders

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.historicOrders.HistoricOrdersActivity

fun Context.historicOrdersIntent() = Intent(this, HistoricOrdersActivity::class.java)
