/*
 * Builds the Intent that starts MainActivity as the root of a fresh task, carrying an optional
 * address under the extra key address_lead.
 */
package home

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.main.MainActivity
import java.io.Serializable

fun Context.createIntent(model: AddressUIModel? = null): Intent {
    val intent = Intent(this, MainActivity::class.java)

    // Adiciona o extra conforme o tipo do valor; se for null, adiciona uma String nula
    val value: Any? = model
    // A non-null model reaches the Parcelable or Serializable branch if its class implements one
    // of them; otherwise IllegalArgumentException is thrown.
    when (value) {
        is String -> intent.putExtra("address_lead", value)
        is Int -> intent.putExtra("address_lead", value)
        is Long -> intent.putExtra("address_lead", value)
        is Float -> intent.putExtra("address_lead", value)
        is Double -> intent.putExtra("address_lead", value)
        is Boolean -> intent.putExtra("address_lead", value)
        is Byte -> intent.putExtra("address_lead", value)
        is Short -> intent.putExtra("address_lead", value)
        is Char -> intent.putExtra("address_lead", value)
        is CharSequence -> intent.putExtra("address_lead", value)
        is Parcelable -> intent.putExtra("address_lead", value)
        is Serializable -> intent.putExtra("address_lead", value)
        // A null model still writes the key, with a null String value.
        null -> intent.putExtra("address_lead", null as String?)
        else -> throw IllegalArgumentException("Tipo de valor não suportado: ${value::class.java.simpleName}")
    }



    // CLEAR_TASK, which requires NEW_TASK, removes the activities already in the target task;
    // NEW_TASK also lets a non-Activity Context start it.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    return intent
}
