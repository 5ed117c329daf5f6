// Stand-in for Google Maps' PolylineOptions and Polyline: plain state on the map.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f; private set
    var color = 0xff000000.toInt(); private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()
    val width = options.width
    val color = options.color

    fun remove() { map.polylines.remove(this) }
}
