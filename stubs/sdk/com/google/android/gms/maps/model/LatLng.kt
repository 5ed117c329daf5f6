// Stand-in for Google Maps' LatLng (play-services-maps, not served here): an immutable latitude/longitude pair.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
