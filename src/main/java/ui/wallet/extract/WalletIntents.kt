/*
 * Builds the intent that opens WalletBalanceExtractActivity, carrying the balance string as its
 * single extra.
 */
package ui.wallet.extract

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.ui.wallet.extract.WalletBalanceExtractActivity
import java.io.Serializable

fun Context.createExtractIntent(balance: String): Intent {
    val extras = arrayOf<Pair<String, Any?>>("br.com.telvazo.zalvefen.costumer.EXTRA_BALANCE" to balance)
    val intent = Intent(this, WalletBalanceExtractActivity::class.java)
    // Only the first pair is read. The when picks the putExtra overload that matches the value's
    // runtime type, so the balance goes through the String branch.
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
        // A null value is stored as a null String extra under the same key.
        null -> intent.putExtra(key, null as String?)
        else -> throw IllegalArgumentException("Tipo de valor não suportado: ${value.javaClass.simpleName}")
    }
    return intent
}
