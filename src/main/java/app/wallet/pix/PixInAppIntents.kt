package app.wallet.pix

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.ui.wallet.pix.PIXInAppActivity

/** The Pix payment screen for an order (read back as EXTRA_ORDER). */
object PixInAppIntents {
    fun createIntent(context: Context, order: OrdersResponseUIModel): Intent =
        Intent(context, PIXInAppActivity::class.java)
            .putExtra("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER", order)
}
