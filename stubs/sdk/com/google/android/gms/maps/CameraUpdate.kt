// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory: the requested camera, kept as given.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    val cameraPosition: CameraPosition? = null,
    val bounds: LatLngBounds? = null,
    val padding: Int = 0
)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) = CameraUpdate(cameraPosition = cameraPosition)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds = bounds, padding = padding)
}
