package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.core.app.ActivityCompat
import app.address3.LocationPermissionHelper
import app.ui.LocationTracker
import com.google.android.gms.location.LocationServices

/**
 * Location helper of the address screens: the permission check and request (request code 100,
 * answered in the screens' onRequestPermissionsResult), the last known location, and the prompt to
 * turn location on.
 */
class ZalveFenLocationUtil(private val activity: Activity, private val context: Context) {

    private var tracker: LocationTracker? = null

    fun hasLocationPermission(): Boolean = LocationPermissionHelper.hasLocationPermission(activity)

    fun requestLocationPermission() {
        ActivityCompat.requestPermissions(activity, LocationTracker.LOCATION_PERMISSIONS, 100)
    }

    /** Answers with the last known location; with none yet, with the next fix of the providers. */
    @SuppressLint("MissingPermission")
    fun requestLastLocation(onLocation: (Location?) -> Unit) {
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location ->
                onLocation(location)
                if (location == null) startUpdates(onLocation)
            }
            .addOnFailureListener { onLocation(null) }
    }

    fun stopLocationUpdates() {
        tracker?.stop()
        tracker = null
    }

    fun showEnableLocationDialog(activity: Activity) {
        LocationPermissionHelper.requestLocation(activity, tracker ?: LocationTracker(activity, null))
    }

    private fun startUpdates(onLocation: (Location?) -> Unit) {
        stopLocationUpdates()
        tracker = LocationTracker(activity, object : LocationTracker.Listener {
            override fun onLocationChanged(location: Location) {
                stopLocationUpdates()
                onLocation(location)
            }
        }).apply { start() }
    }
}
