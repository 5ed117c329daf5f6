/*
 * Builds the Intent that opens LoginActivity, carrying an optional phone and gateway as extras.
 */
package navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.ui.login.LoginActivity
import java.io.Serializable

/**
 * Intents
 */
fun Context.createLoginIntent(phone: String?, gateway: Gateway?): Intent {
    val extras = arrayOf<Pair<String, Any?>>(
        "br.com.telvazo.zalvefen.costumer.EXTRA_PHONE" to phone, // Telefone
        "br.com.telvazo.zalvefen.costumer.EXTRA_GATEWAY" to gateway, // Metodo de comunicação
    )
    val intent = Intent(this, LoginActivity::class.java)
    // Puts each extra with the overload matching its runtime type
    for ((key, value) in extras) {
        // Order matters here. String is tested before CharSequence and Serializable, and boxed
        // primitives before Serializable, so each value gets its typed overload. A value that is
        // both Parcelable and Serializable is stored as Parcelable.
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
                // A non-null value of any other type throws IllegalArgumentException instead of
                // being skipped.
                if (value != null) {
                    throw IllegalArgumentException("Tipo de valor não suportado: " + value.javaClass.simpleName)
                }
                // A null value still writes the key as a null String, so the receiver finds the
                // key present but null.
                intent.putExtra(key, null as String?)
            }
        }
    }
    return intent
}
