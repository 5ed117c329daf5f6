// Stand-in for Google Places' AddressComponents (places, not served here): the parts of a place's address.
package com.google.android.libraries.places.api.model

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}
