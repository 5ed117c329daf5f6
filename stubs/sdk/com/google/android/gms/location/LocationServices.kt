// Stand-in for play-services-location's LocationServices and FusedLocationProviderClient. The real 21.0.1 AAR is
// served, but its fused provider talks to Google Play services, which Robolectric has not (its tasks fail with
// GooglePlayServicesMissingManifestValueException / SERVICE_MISSING). This one answers getLastLocation from the
// platform LocationManager: the newest last known fix of the enabled providers (Robolectric's ShadowLocationManager
// drives it in tests).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient internal constructor(private val context: Context) {

    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
}
