package extensions

import android.app.Activity
import android.content.Intent
import app.ui.extensions.hasMinTwoChars as hasMinTwoCharsUi
import app.ui.extensions.isFifteenChars as isFifteenCharsUi
import app.ui.extensions.startActivityWithTransition
import app.ui.extensions.stripNonDigits as stripNonDigitsUi
import app.ui.extensions.applyMask as applyMaskUi
import app.ui.extensions.formatBrl as formatBrlUi
import app.ui.extensions.toGateway as toGatewayUi

fun formatBrl(value: Float, removeCurrencySymbol: Boolean = false) = value.formatBrlUi(removeCurrencySymbol)
fun applyMask(text: String, mask: String, replacing: Char? = '#') = text.applyMaskUi(mask, replacing)
fun toGateway(gateway: String?) = gateway.toGatewayUi()

// Onboarding and the code screen: a complete masked phone "(11) 98765-4321" has 15 characters; a name
// needs two.
fun stripNonDigits(text: String) = text.stripNonDigitsUi()
fun isFifteenDigits(text: String) = text.isFifteenCharsUi()
fun isNameValid(text: String) = text.hasMinTwoCharsUi()
fun startActivityAndOverride(context: Activity, intent: Intent) = context.startActivityWithTransition(intent)
