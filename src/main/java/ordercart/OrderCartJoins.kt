package ordercart

import android.content.Context
import app.ordercart.openRevision
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel

// The revision screen and the reseller list name the app.ordercart classes under this package.

typealias CartProductListener = app.ordercart.CartProductListener
typealias AddedProductsAdapter = app.ordercart.CartProductsAdapter
typealias BuyTooProductsAdapter = app.ordercart.AdditionalOffersAdapter
typealias CartViewModel = app.ordercart.OrderCartViewModel

fun buildRevisionIntent(context: Context, reseller: ResellerResponseUIModel) = context.openRevision(reseller)
