// Obfuscated name of Google Maps' BitmapDescriptorFactory (the stand-in under stubs/sdk).
package j9

typealias c_2 = com.google.android.gms.maps.model.BitmapDescriptorFactory
