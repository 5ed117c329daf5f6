// Stand-in for Google Maps' MarkerOptions and Marker: plain state on the map.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class MarkerOptions {
    var position: LatLng? = null; private set
    var title: String? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var isDraggable = false; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun draggable(draggable: Boolean) = apply { isDraggable = draggable }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    private var position: LatLng? = options.position
    private var title: String? = options.title
    private var icon: BitmapDescriptor? = options.icon
    var isInfoWindowShown = false; private set

    fun getPosition() = position
    fun setPosition(latLng: LatLng) { position = latLng }
    fun getTitle() = title
    fun setTitle(title: String?) { this.title = title }
    fun getIcon() = icon
    fun setIcon(icon: BitmapDescriptor?) { this.icon = icon }
    fun showInfoWindow() { isInfoWindowShown = true }
    fun remove() { map.markers.remove(this) }
}
