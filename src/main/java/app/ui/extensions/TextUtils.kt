/*
 * String and Float helpers for input masks, CPF and card checksums, BRL formatting and HTML
 * rendering. Other helpers map raw strings to Gateway and PushNotificationType values.
 */
package app.ui.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import br.com.telvazo.zalvefen.data.models.PushNotificationType
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import java.text.NumberFormat
import java.util.Locale

/**
 * Placeholders take the next input char and other mask chars are copied, but only while input
 * remains: "1234" with "###.###" gives "123.4". Input past the last placeholder is dropped.
 */
fun String.applyMask(mask: String, replacing: Char? = '#'): String {
        val value = this
        var result = ""
        var index = 0
        mask.indices.forEach { i ->
            if (index < value.length) {
                result += if (replacing != null && mask[i] == replacing) {
                    value[index++]
                } else {
                    mask[i]
                }
            }
        }
        return result
    }
    

/**
 * A remainder below 2 means 0, else 11 minus it: a sum of 295 leaves 9, so the char at position
 * must be 2.
 */
fun checkCpfDigit(sum: Int, cpfStr: String, position: Int): Boolean {
        var digit = when {
            (sum % 11) < 2 -> 0
            else -> 11 - (sum % 11)
        }
        if (cpfStr[position].digitToInt() == digit) {
            return true
        }
    return false
}

/**
 * Only exact "SMS" and "WHATSAPP" match; null or anything else becomes SMS.
 */
fun String?.toGateway(): Gateway = when (this) {
    "SMS" -> Gateway.SMS
    "WHATSAPP" -> Gateway.WHATSAPP
    else -> Gateway.SMS
}

/**
 * The value is in reais, not cents as in formatCurrency; only the literal "R$" is removed, not any
 * space after it.
 */
fun Float.toBRL(removeCurrencySymbol: Boolean = false): String {
    val formatted = formatValue(locale = Locale("pt", "BR"))
    return if (removeCurrencySymbol) {
        formatted.replace("R$", "")
    } else {
        formatted
    }
}

fun Float.formatValue(locale: Locale): String {
    val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
    return currencyFormatter.format(this)
}

/** Converte string de dinheiro digitada para BRL (`R$ …`). Se não for número, devolve `null`. */
fun String.toBrlCurrencyDisplayOrNull(): String? {
    // Accepts digits with an optional comma or dot and one or two decimals: "12,5" becomes 12.5,
    // while "1.234,56" is rejected.
    if (!Regex("^[0-9]+([,.][0-9]{1,2})?$").containsMatchIn(this)) {
        return null
    }
    val numeric = replace(',', '.').toDoubleOrNull() ?: return null
    return Locale("pt", "BR")
        .let { NumberFormat.getCurrencyInstance(it).format(numeric) }
}

@Suppress("DEPRECATION")
fun String.toHtmlSpanned(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
} else {
    Html.fromHtml(this)
}

/**
 * Any single repeated character matches, not just digits; empty text does not.
 */
fun String.isRepeatedDigits() = matches(Regex("^(.)\\1*$"))

fun String.isFiveCharLength(): Boolean = length == 5

fun String.isValidCpf(): Boolean {
    // The repeated-digit filter rejects "111.111.111-11", whose check digits would otherwise pass.
    return if (this.matches(Regex("^(\\d{3}.\\d{3}.\\d{3}-\\d{2})|(\\d{11})$")) && !this.filter { it.isDigit() }.isRepeatedDigits()) {
        val cpfStr = replace(".", "").replace("-", "")
        when {
            cpfStr.length != 11 -> {
                false
            }

            else -> {
                // FIRST DIGIT
                var firstSum = 0
                // First check digit: weights 10 down to 2 over nine digits, checked at index 9;
                // the second uses 11 down to 2 over ten digits, checked at index 10.
                for (i in 0..8) {
                    firstSum += (10 - i) * cpfStr[i].digitToInt()
                }
                val isValidFirstDigit = checkCpfDigit(firstSum, cpfStr, 9)

                when {
                    // SECOND DIGIT
                    isValidFirstDigit -> {
                        var lastSum = 0
                        for (i in 0..9) {
                            lastSum += (11 - i) * cpfStr[i].digitToInt()
                        }
                        val isValidLastDigit = checkCpfDigit(lastSum, cpfStr, 10)
                        return isValidLastDigit
                    }
                }

                false
            }
        }
    } else {
        false
    }
}

fun String.isValidCardNumber(): Boolean {
    val noSpaceStr: String
    noSpaceStr = this.replace(" ", "")
    val reversStr = StringBuffer(noSpaceStr).reverse().toString()
    var odd = 0
    var even = 0

    // Luhn sum from the right: even indices add as-is, odd ones are doubled and lose 9 above 9;
    // "79927398713" totals 70.
    for (i in 0 until reversStr.length) {
        val n = Character.digit(reversStr[i], 10)

        if (i % 2 == 0) {
            odd += n
        } else {
            val times2 = n * 2
            even += when {
                times2 < 10 -> times2
                else -> times2 - 9
            }
        }
    }

    val isLoopSuccess = even + odd
    // Empty text and all-same digits like "0000" are rejected even though their sum is a multiple
    // of 10.
    return isLoopSuccess % 10 == 0 && !noSpaceStr.isRepeatedDigits() && this.isNotEmpty()
}

fun String.isCvvLength(): Boolean {
    return length == 3 || length == 4
}

fun String.isValidEmail(): Boolean {
    return length != 0 && this.matches(Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"))
}

fun String.isAboveMinLength(): Boolean {
    // Empty passes too, so only lengths 1 to 3 fail.
    return length > 3 ||  length == 0 }


/**
 * Compares each entry's value as text; null or no match gives GENERAL_PURPOSE_PUSH.
 */
fun String?.toPushNotificationType(): PushNotificationType =
    PushNotificationType.values().firstOrNull { it.value.toString() == this }
            ?: PushNotificationType.GENERAL_PURPOSE_PUSH
