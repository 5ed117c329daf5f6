// Stand-in for the Places SDK's AddressComponent and AddressComponents (places is not served here).
package com.google.android.libraries.places.api.model

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}
