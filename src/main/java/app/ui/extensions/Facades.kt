/*
 * Gives the screens object-style and receiver-style entry points to formatting, date and
 * navigation helpers. Each member only forwards its arguments to one extension function, so the
 * formatting and navigation behaviour lives in those extensions.
 */
package app.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date

// The screens call the helpers of TextUtils.kt, CurrencyUtils.kt and DateFormats.kt through
// objects of those names, and format money as formatBrl.

fun Float.formatBrl(removeCurrencySymbol: Boolean = false): String = toBRL(removeCurrencySymbol)

/**
 * formatBrl here and Float.formatBrl both reach toBRL with the same flag, so either form gives the
 * same string.
 */
object TextUtils {
    fun formatBrl(value: Float, removeCurrencySymbol: Boolean = false): String = value.toBRL(removeCurrencySymbol)
    fun toHtmlSpanned(text: String) = text.toHtmlSpanned()
}

object CurrencyUtils {
    fun formatCurrency(value: Float): String = value.formatCurrency()
    fun parseCurrency(text: String): Float = text.parseCurrency()
    fun parseAmount(text: String): Float = text.parseAmount()
    fun roundToCents(value: Float): Float = value.roundToCents()
}

object DateFormats {
    fun defaultFormat(): SimpleDateFormat = getDateTimeFormat()
    fun format(date: Date, mask: SimpleDateFormat): String = date.formatDate(mask)
    fun formatTime(date: Date): String = date.formatTime()
}

/**
 * openActivity works on any Activity, while launchWithAnimation needs a BaseActivity receiver.
 */
object ActivityUtils {
    fun openActivity(activity: android.app.Activity, intent: android.content.Intent) =
        activity.startActivityWithTransition(intent)
    fun launchWithAnimation(activity: br.com.telvazo.zalvefen.ui.commons.BaseActivity, intent: android.content.Intent) =
        activity.launchWithAnimation(intent)
}
