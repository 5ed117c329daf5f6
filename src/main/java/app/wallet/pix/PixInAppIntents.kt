package app.wallet.pix

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel

/**
 * The Pix payment screen for an order (read back as EXTRA_ORDER). The screen is named, not
 * referenced, as home.createIntent names the main shell, so its callers build before it does.
 */
object PixInAppIntents {
    fun createIntent(context: Context, order: OrdersResponseUIModel): Intent =
        Intent().setClassName(context, "br.com.telvazo.zalvefen.ui.wallet.pix.PIXInAppActivity")
            .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER", order)
}
