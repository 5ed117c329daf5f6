/*
 * Builds styled text with bold applied from a given index to the end of the string.
 */
package app.text2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import java.util.Locale

object BoldSpanFormatter {
    val locale: Locale = Locale.getDefault()

    /**
     * Example: "Rua A, Centro" with index 7 bolds "Centro". An index below 0 or at or past the
     * length, which includes any index on an empty string, returns the text unstyled.
     */
    fun boldFrom(
        text: String,
        indexOfLocality: Int
    ): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(text)
        if (indexOfLocality < 0 || indexOfLocality >= text.length) return ssb
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted later at either end of the span bold too.
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            indexOfLocality,
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return ssb
    }
}
