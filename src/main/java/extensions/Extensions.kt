package extensions

import android.app.Activity
import android.content.Intent
import app.ui.extensions.applyMask as applyMaskUi
import app.ui.extensions.formatBrl as formatBrlUi
import app.ui.extensions.formatCurrency as formatCurrencyUi
import app.ui.extensions.toGateway as toGatewayUi
import app.ui.extensions.withClearTopFlags as withClearTopFlagsUi
import app.ui.extensions.isFifteenChars as isFifteenCharsUi
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi
import app.ui.extensions.stripNonDigits as stripNonDigitsUi

// The screens import the helpers of app.ui.extensions under this package, as extensions and as
// plain functions taking the receiver first (ExtensionCalls.kt).

fun Float.formatBrl(removeCurrencySymbol: Boolean = false) = formatBrlUi(removeCurrencySymbol)
fun Float.formatCurrency() = formatCurrencyUi()
fun String.applyMask(mask: String, replacing: Char? = '#') = applyMaskUi(mask, replacing)
fun String?.toGateway() = toGatewayUi()
fun Intent.withClearTopFlags() = withClearTopFlagsUi()

// Login, onboarding and the code screen (app.ui.extensions.ValidationUtils / ActivityUtils).
fun String.stripNonDigits() = stripNonDigitsUi()
fun String.isFifteenChars() = isFifteenCharsUi()
fun Activity.openActivity(intent: Intent) = startActivityWithTransitionUi(intent)
fun Activity.startActivityWithTransition(intent: Intent, requestCode: Int? = null) = startActivityWithTransitionUi(intent, requestCode)
