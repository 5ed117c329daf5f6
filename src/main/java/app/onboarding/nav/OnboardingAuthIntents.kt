/*
 * Builds the Intent that opens OnboardingAuthActivity, optionally carrying a reseller under one
 * string key. The object wrapper gives callers a form that takes a Context argument and always
 * passes no reseller.
 */
package app.onboarding.nav

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.ui.onboarding.OnboardingAuthActivity
import java.io.Serializable

fun Context.buildAuthIntent(reseller: ResellerResponseUIModel? = null): Intent {
    val extras = arrayOf<Pair<String, Any?>>(
        "br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER" to reseller,
    )
    val intent = Intent(this, OnboardingAuthActivity::class.java)
    // Cada valor vai para o putExtra do seu tipo; tipos fora desta lista são recusados
    for ((key, value) in extras) {
        // String is tested before CharSequence and Parcelable before Serializable, so a value that
        // fits both goes through the earlier putExtra overload.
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
                // Only null gets past this check. It is written as a null String extra, so the key
                // is still present, with no value.
                if (value != null) {
                    throw IllegalArgumentException("Tipo de valor não suportado: ${value.javaClass.simpleName}")
                }
                intent.putExtra(key, null as String?)
            }
        }
    }
    return intent
}

/** The file's builder under the object form the callers use. */
object OnboardingAuthIntents {
    fun buildAuthIntent(context: Context) = context.buildAuthIntent()
}
