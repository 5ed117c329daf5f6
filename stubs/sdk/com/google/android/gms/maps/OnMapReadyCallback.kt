// Stand-in for Google Maps' OnMapReadyCallback.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
