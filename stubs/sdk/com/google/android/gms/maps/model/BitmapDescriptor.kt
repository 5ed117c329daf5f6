// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory: the marker image is kept as given (a drawable
// resource id or a bitmap), nothing is drawn.
// Not the real play-services-maps: its map and factories need Google Play services, which Robolectric has not.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val resourceId: Int?, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId, null)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(null, image)
}
