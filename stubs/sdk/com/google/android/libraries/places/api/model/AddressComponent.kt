// Stand-in for Google Places' AddressComponent (places, not served here): one named part of a place's address.
package com.google.android.libraries.places.api.model

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)
