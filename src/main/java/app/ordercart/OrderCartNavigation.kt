/*
 * Builds, without starting it, an Intent for the order cart screen that carries the chosen
 * products and reseller as extras, and exposes it through an object for callers that use that
 * form. Each extra goes through a type dispatch that picks the matching putExtra overload.
 */
package app.ordercart

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.ui.orderCart.OrderCartActivityV2
import cart.CartProduct
import java.io.Serializable

/**
 * Cria o Intent para [OrderCartActivityV2] com a lista de produtos adicionados
 * e a revenda selecionada.
 */
fun Context.openOrderCartWithProducts(
    products: List<CartProduct>,
    reseller: ResellerResponseUIModel,
): Intent {
    // Keys must match the ones the receiving activity reads back.
    val extras = arrayOf<Pair<String, Any?>>(
        "br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS_ADDED" to products,
        "br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER" to reseller,
    )
    val intent = Intent(this, OrderCartActivityV2::class.java)
    for ((key, value) in extras) {
        // Order matters: String is tested before CharSequence and Parcelable before Serializable,
        // so a type that is both goes in as Parcelable. The product list fits only if its runtime
        // class is Parcelable or Serializable, as ArrayList is.
        when (value) {
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Byte -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> {
                // Any other non-null value, such as a list class that is neither, throws instead
                // of being dropped; null is stored as a null String extra.
                if (value != null) {
                    throw IllegalArgumentException(
                        "Tipo de valor n\u00e3o suportado: ${value.javaClass.simpleName}"
                    )
                }
                intent.putExtra(key, null as String?)
            }
        }
    }
    return intent
}

/** The file's builder under the object form the callers use. */
object OrderCartNavigation {
    /**
     * Only returns the intent; launching it is up to the caller.
     */
    fun buildOrderCartIntent(context: Context, products: List<CartProduct>, reseller: ResellerResponseUIModel) =
        context.openOrderCartWithProducts(products, reseller)
}
