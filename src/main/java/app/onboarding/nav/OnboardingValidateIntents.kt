/*
 * Builds the explicit Intent for the validation step. It packs phone, optional name, gateway,
 * login origin and optional reseller as extras through the same type dispatch as the auth intent.
 */
package app.onboarding.nav

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
// The validate screen is RegisterActivity: it reads exactly these five extras.
import br.com.telvazo.zalvefen.ui.register.RegisterActivity as OnboardingValidateActivity
import java.io.Serializable

fun Context.buildValidateIntent(
    phoneNumber: String,
    name: String? = null,
    gateway: Gateway,
    isFromLogin: Boolean = false,
    reseller: ResellerResponseUIModel? = null,
): Intent {
    // The gateway is stored as its enum name String rather than the enum, so Gateway.SMS becomes
    // "SMS"; toGateway turns such a string back into a Gateway.
    val extras = arrayOf<Pair<String, Any?>>(
        "PHONE_EXTRA" to phoneNumber,
        "NAME_EXTRA" to name,
        "GATEWAY_EXTRA" to gateway.name,
        "IS_FROM_LOGIN_EXTRA" to isFromLogin,
        "br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER" to reseller,
    )
    val intent = Intent(this, OnboardingValidateActivity::class.java)
    // Cada valor vai para o putExtra do seu tipo; tipos fora desta lista são recusados
    for ((key, value) in extras) {
        // Order matters: String is matched before CharSequence and Parcelable before Serializable,
        // so a value fitting both uses the earlier overload.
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
                // A null name or reseller lands here and is written as a null String extra; any
                // other unlisted non-null type throws IllegalArgumentException.
                if (value != null) {
                    throw IllegalArgumentException("Tipo de valor não suportado: ${value.javaClass.simpleName}")
                }
                intent.putExtra(key, null as String?)
            }
        }
    }
    return intent
}
