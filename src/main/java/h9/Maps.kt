// Obfuscated names of Google Maps classes (the stand-ins under stubs/sdk): c_2 = GoogleMap, b_2 = CameraUpdateFactory,
// e_2 = OnMapReadyCallback with onMapReady under its obfuscated name C.
package h9

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

typealias c_2 = GoogleMap
typealias b_2 = com.google.android.gms.maps.CameraUpdateFactory

interface e_2 : OnMapReadyCallback {
    fun C(googleMap: c_2)
    override fun onMapReady(googleMap: GoogleMap) = C(googleMap)
}
