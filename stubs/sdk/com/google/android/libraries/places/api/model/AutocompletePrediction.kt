// Stand-in for the Places SDK's AutocompletePrediction (places is not served here). A non-null style is applied to
// the parts of the text that matched the query, as the real one does.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val matches: (String) -> List<IntRange>
) {
    fun getPrimaryText(style: CharacterStyle?) = styled(primaryText, style)

    fun getSecondaryText(style: CharacterStyle?) = styled(secondaryText, style)

    fun getFullText(style: CharacterStyle?) = styled("$primaryText, $secondaryText", style)

    private fun styled(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        if (style != null) matches(text).forEach {
            setSpan(CharacterStyle.wrap(style), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
