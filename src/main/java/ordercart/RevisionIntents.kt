package ordercart

import android.content.Context
import app.ordercart.openRevision
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel

/** The reseller screen opens the cart revision of the chosen reseller through this plain-function form. */
fun buildRevisionIntent(context: Context, reseller: ResellerResponseUIModel) = context.openRevision(reseller)
