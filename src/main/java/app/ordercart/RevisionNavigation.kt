/*
 * Builds, but does not start, an Intent for the cart revision screen carrying the chosen reseller
 * as its single extra, using the same type dispatch as the order cart builder; the object form
 * simply delegates to it.
 */
package app.ordercart

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.ui.orderCart.OrderCartRevisionActivity
import java.io.Serializable

fun Context.openRevision(reseller: ResellerResponseUIModel): Intent {
    val extras = arrayOf<Pair<String, Any?>>(
        "br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER" to reseller,
    )
    val intent = Intent(this, OrderCartRevisionActivity::class.java)
    // Only the first pair is read, so further entries added to extras would not reach the intent.
    val (key, value) = extras[0]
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
            // A reseller whose class is neither Parcelable nor Serializable ends here and throws;
            // null becomes a null String extra.
            if (value != null) {
                throw IllegalArgumentException(
                    "Tipo de valor n\u00e3o suportado: ${value.javaClass.simpleName}"
                )
            }
            intent.putExtra(key, null as String?)
        }
    }
    return intent
}

/** The file's builder under the object form the callers use. */
object RevisionNavigation {
    fun buildRevisionIntent(context: Context, reseller: ResellerResponseUIModel) = context.openRevision(reseller)
}
