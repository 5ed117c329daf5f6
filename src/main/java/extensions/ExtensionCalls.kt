package extensions

import app.ui.extensions.applyMask as applyMaskUi
import app.ui.extensions.formatBrl as formatBrlUi
import app.ui.extensions.toGateway as toGatewayUi

fun formatBrl(value: Float, removeCurrencySymbol: Boolean = false) = value.formatBrlUi(removeCurrencySymbol)
fun applyMask(text: String, mask: String, replacing: Char? = '#') = text.applyMaskUi(mask, replacing)
fun toGateway(gateway: String?) = gateway.toGatewayUi()

