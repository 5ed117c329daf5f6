/*
 * Extension helpers for input fields, icons, bit flags and money values. Currency formatting uses
 * a pt-BR currency format, turns no-break spaces in its prefixes and suffixes into plain spaces,
 * and can then strip the symbol.
 */
package app.res.dimen

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import br.com.zalvefen.designsystem.R
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun EditText.isPasswordField(): Boolean =
    transformationMethod is PasswordTransformationMethod


/**
 * Returns null and leaves the image unchanged when the drawable cannot be loaded.
 */
fun ImageView.setTintedDrawable(@DrawableRes drawableRes: Int) =
    ContextCompat.getDrawable(context, drawableRes)?.let { drawable ->
        drawable.setTint(
            ContextCompat.getColor(context, R.color.ds_inputtext_icon_color)
        )
        setImageDrawable(drawable)
    }

fun EditText.togglePasswordVisibility() {
    // A null or other transformation counts as visible, so the toggle then masks the text.
    transformationMethod = if (isPasswordField()) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
}

private fun String.replaceNbsp(): String =
    this.replace('\u00A0', ' ')

private fun NumberFormat.normalizeFormatSymbols(): NumberFormat {
    // Throws ClassCastException if the format is not a DecimalFormat.
    val decimalFormat = this as DecimalFormat

    decimalFormat.negativePrefix = decimalFormat.negativePrefix.replaceNbsp()
    decimalFormat.positivePrefix = decimalFormat.positivePrefix.replaceNbsp()
    decimalFormat.negativeSuffix = decimalFormat.negativeSuffix.replaceNbsp()
    decimalFormat.positiveSuffix = decimalFormat.positiveSuffix.replaceNbsp()

    return decimalFormat
}

/**
 * True only when every mask bit is set: 0b0110 with mask 0b0100 is true, with mask 0b0011 false.
 */
fun Int.hasFlags(mask: Int): Boolean = (this and mask) == mask

fun BigDecimal.formatCurrency(hasSymbol: Boolean = false): String {
    var formatted =
        NumberFormat.getCurrencyInstance(Locale("pt", "BR"))
            .normalizeFormatSymbols().format(this)
    // Java regex \s does not match U+00A0, so the earlier normalization lets this strip "R$" and
    // the space after it.
    if (!hasSymbol) {
        formatted = formatted.replace(Regex("R\\$\\s*"), "")
    }
    return formatted
}
