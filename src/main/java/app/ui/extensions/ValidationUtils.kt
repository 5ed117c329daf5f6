/*
 * Email, length and digit-stripping checks, plus an object that exposes the email check as a plain
 * function call.
 */
package app.ui.extensions

import android.util.Patterns
import br.com.zalvefen.designsystem.input.DSInputView

fun String.isEmailValid(): Boolean {
    return !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.hasMinTwoChars(): Boolean = length >= 2 && !isNullOrEmpty()

fun DSInputView.isFifteenCharsView(): Boolean  = text.length >= 15

/**
 * Means at least 15, not exactly 15; isFifteenCharsView applies the same test to a DSInputView's
 * text.
 */
fun String.isFifteenChars(): Boolean = length >= 15

fun String.stripNonDigits(): String = replace(Regex("[^\\d]"), "")

object ValidationUtils {
    fun isEmailValid(text: String): Boolean = text.isEmailValid()
}
