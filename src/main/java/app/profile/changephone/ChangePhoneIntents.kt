package app.profile.changephone

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.ui.profile.changePhone.ChangePhoneActivity
import java.io.Serializable

/**
 * Helper para criar Intents para a tela de Alterar Telefone.
 * Cria um Intent para ChangePhoneActivity com o telefone passado como parâmetro.
 *
 * @param phone Telefone a ser alterado (ex: "11999999999")
 * @return Intent configurado para ChangePhoneActivity
 */
fun Context.buildChangePhoneIntent(phone: String): Intent {
    // phone is a non-null String, so the String branch below always handles it. The other branches
    // only matter if this pair's value type changes.
    val extra: Pair<String, Any?> = "PHONE_EXTRA" to phone
    val intent = Intent(this, ChangePhoneActivity::class.java)
    val (key, value) = extra
    // Coloca o extra conforme o tipo do valor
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
        // The cast selects the String overload, so getStringExtra on this key returns null.
        null -> intent.putExtra(key, null as String?)
        else -> throw IllegalArgumentException("Tipo de valor não suportado: ${value.javaClass.simpleName}")
    }
    return intent
}
