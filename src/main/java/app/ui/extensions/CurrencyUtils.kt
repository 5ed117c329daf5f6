/*
 * Converts between cent-based Floats, currency text and rounded amounts.
 */
package app.ui.extensions

import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.math.round

/**
 * Treats the value as cents: 12345f becomes 123.45 in the default locale's currency format, then
 * "$" and "R" are stripped and the text trimmed.
 */
fun Float.formatCurrency(): String {
    val defaultFormat = NumberFormat.getCurrencyInstance().format(this / 100)
    val withoutDollar = defaultFormat.replace("$", "")
    val withoutR = withoutDollar.replace("R", "")

    return withoutR.trim()
}

/**
 * "R$ 1.234,567" keeps only digits and the comma, becomes 1234.567 and rounds HALF_UP to 1234.57;
 * empty text throws.
 */
fun String.parseCurrency(): Float {
    val cleanString = this.replace("R\\$|[^\\d,]".toRegex(), "")
    return cleanString.replace(",", ".").toBigDecimal()
            .setScale(2, RoundingMode.HALF_UP).toFloat()
}

/**
 * Drops every separator and symbol, so "12,34" yields 1234f.
 */
fun String.parseAmount(): Float = replace(".", "")
        .replace(",", "")
        .replace("R", "")
        .replace("$", "")
        .replace("€", "")
        .toFloat()

/**
 * round sends ties to even; 1.237f scales to about 123.7, rounds to 124 and gives 1.24.
 */
fun Float.roundToCents(): Float = round(this * 100) / 100
