// Stand-in for the Places SDK's Place (places is not served here): only the fields a request asked for are set.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String?,
    val name: String?,
    val address: String?,
    val addressComponents: AddressComponents?,
    val latLng: LatLng?
) {
    enum class Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }
}
