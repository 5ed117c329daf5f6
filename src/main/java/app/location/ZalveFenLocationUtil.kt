/*
 * Gets one location for the address screens. requestLastLocation asks the fused provider for its
 * cached fix. When that fix is null it starts LocationTracker, whose first update reaches the same
 * callback and then stops tracking.
 */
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
 * The address screens' location helper (also imported as location.LocationUtil): permission check/request (code 100),
 * the last known fix, then the first fix of LocationTracker when there is none, and LocationPermissionHelper's
 * enable-location dialog.
 */
class ZalveFenLocationUtil(private val activity: Activity, private val context: Context) : LocationTracker.Listener {
    /**
     * Created on first use, which includes a call to stopLocationUpdates or
     * showEnableLocationDialog.
     */
    private val tracker by lazy { LocationTracker(activity, this) }
    private var onLocation: ((Location?) -> Unit)? = null

    fun hasLocationPermission() = LocationPermissionHelper.hasLocationPermission(activity)

    fun requestLocationPermission() =
        ActivityCompat.requestPermissions(activity, LocationTracker.LOCATION_PERMISSIONS, 100)

    @SuppressLint("MissingPermission")
    fun requestLastLocation(onLocation: (Location?) -> Unit) {
        this.onLocation = onLocation
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
            onLocation(location)
            // The null fix has already been passed to the caller, so the callback can run twice:
            // first with null, then with the tracker's fix.
            if (location == null) tracker.start()
        }
    }

    override fun onLocationChanged(location: Location) {
        tracker.stop()
        onLocation?.invoke(location)
        // Cleared so that later updates reach no one until requestLastLocation is called again.
        onLocation = null
    }

    fun stopLocationUpdates() = tracker.stop()

    fun showEnableLocationDialog(activity: Activity) = LocationPermissionHelper.requestLocation(activity, tracker)
}
