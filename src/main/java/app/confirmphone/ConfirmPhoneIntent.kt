/*
 * Builds the Intent that opens ConfirmPhoneActivity with the phone number, the update flag and the
 * gateway as extras. Each value is written with the putExtra overload that matches its runtime
 * type.
 */
package app.confirmphone

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.ui.profile.changePhone.confirmPhone.ConfirmPhoneActivity
import java.io.Serializable

fun Context.createIntent(
    phoneNumber: String,
    isUpdate: Boolean,
    gateway: String
): Intent {
    val extras = arrayOf<Pair<String, Any?>>(
        "PHONE_EXTRA" to phoneNumber,
        "IS_UPDATE" to isUpdate,
        "GATEWAY_EXTRA" to gateway
    )
    return Intent(this, ConfirmPhoneActivity::class.java).apply {
        // Branches are tried in order, so String wins over CharSequence and a boxed Boolean wins
        // over Serializable. With the three values built above, only the String and Boolean
        // branches run.
        extras.forEach { (key, value) ->
            when (value) {
                is String -> putExtra(key, value)
                is Int -> putExtra(key, value)
                is Long -> putExtra(key, value)
                is Float -> putExtra(key, value)
                is Double -> putExtra(key, value)
                is Boolean -> putExtra(key, value)
                is Byte -> putExtra(key, value)
                is Short -> putExtra(key, value)
                is Char -> putExtra(key, value)
                is CharSequence -> putExtra(key, value)
                is Parcelable -> putExtra(key, value)
                is Serializable -> putExtra(key, value)
                // The null is cast to String? so the call resolves to a single putExtra overload
                // and stores a null string extra.
                null -> putExtra(key, null as String?)
                else -> throw IllegalArgumentException("Tipo de valor não suportado: ${value::class.java.simpleName}")
            }
        }
    }
}
