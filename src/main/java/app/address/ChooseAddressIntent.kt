/*
 * Builds the Intent that opens ChooseAddressActivity. An optional address model is copied into it
 * under the "address_lead" key, with the value's runtime type choosing the putExtra overload.
 */
package app.address

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.address.choose.ChooseAddressActivity
import java.io.Serializable

fun createChooseAddressIntent(context: Context, model: AddressUIModel? = null): Intent {
    // The loop below handles each pair the same way, so more extras only need more entries in this
    // array.
    val extras = arrayOf<Pair<String, Any?>>("address_lead" to model)
    val intent = Intent(context, ChooseAddressActivity::class.java)
    for ((key, value) in extras) {
        // Branches are tested top to bottom. A value that is both Parcelable and Serializable is
        // stored as Parcelable, and a String never reaches the CharSequence branch.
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
            // A null model still writes the key, as a null String extra, rather than leaving it
            // out of the Intent.
            null -> intent.putExtra(key, null as String?)
            else -> throw IllegalArgumentException("Tipo de valor n\u00e3o suportado: " + value.javaClass.simpleName)
        }
    }
    return intent
}
