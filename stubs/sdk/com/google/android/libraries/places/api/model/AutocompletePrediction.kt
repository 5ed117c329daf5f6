// Stand-in for Google Places' AutocompletePrediction (places, not served here): a suggested place with its texts;
// the style argument (highlighting of the matched text) is not applied.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val secondaryText: String) {
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText
    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
    fun getFullText(style: CharacterStyle?): CharSequence = "$primaryText, $secondaryText"
}
