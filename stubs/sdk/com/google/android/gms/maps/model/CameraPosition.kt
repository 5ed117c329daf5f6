// Stand-in for Google Maps' CameraPosition.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    companion object {
        @JvmStatic
        fun fromLatLngZoom(target: LatLng, zoom: Float) = CameraPosition(target, zoom)
    }
}
