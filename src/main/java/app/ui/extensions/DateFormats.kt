/*
 * Shared SimpleDateFormat instances for time and date-time text. getDateTimeFormat returns the
 * same object on every call, so settings changed on it apply to all users.
 */
package app.ui.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy - HH:mm")
val timeFormat = SimpleDateFormat("HH:mm", Locale("pt", "BR"))

fun Date.formatTime(): String = timeFormat.format(this)

fun Date.formatDate(mask: SimpleDateFormat): String = mask.format(this)

fun getDateTimeFormat(): SimpleDateFormat {
    return dateTimeFormat
}
