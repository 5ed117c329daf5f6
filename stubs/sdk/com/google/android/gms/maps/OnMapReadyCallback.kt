// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not served here).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
