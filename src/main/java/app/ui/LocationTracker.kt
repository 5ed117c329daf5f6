/*
 * Sends location fixes from every enabled LocationManager provider to a client Listener, and asks
 * for the location permissions first when they are missing. start checks the permissions; when
 * either is missing, PermissionRequester (request code 700) handles the check and request. Its
 * onResult callback, which also fires directly when everything is already granted, tells the
 * listener and calls requestUpdates. One lazily built LocationListenerCompat is registered with
 * each provider, and the companion's helpers pass every fix to listener. stop removes that same
 * listener.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import timber.log.Timber

/**
 * Requests location updates from all enabled providers, asking for the location permissions when they are missing.
 */
class LocationTracker (
        activity: Activity,
        private var listener: Listener?,
        private var minTime: Long = 0,
        private var minDistance: Float = 0f
) : PermissionRequester.PermissionCallback {

    /**
     * Any clientside location listener needs to implement this interface
     */
    interface Listener {
        fun onPermissionsChecked() {}
        fun onLocationChanged(location: Location)
    }

    private var context: Context = activity
    /**
     * Built on first use and then reused, so requestUpdates and removeUpdates register and remove
     * the same instance; if construction throws, the cached value is null and no updates are ever
     * registered.
     */
    private val locationListenerLazy = lazy<LocationListenerCompat?> {
        return@lazy try {
            LocationListenerImpl(this)
        } catch (e: Exception) {
            Timber.tag("LocationListener").d(e.toString())
            null
        }
    }

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val permissionRequester: PermissionRequester = PermissionRequester(
            activity,
            700,
            LOCATION_PERMISSIONS,
            this
    )

    companion object {
        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // These helpers take the tracker explicitly because LocationListenerImpl is a nested class
        // and has no outer instance.
        private fun onLocationChanged(locationTracker: LocationTracker, location: Location) {
            notifyListener(locationTracker, location)
        }

        private fun notifyListener(locationListener: LocationTracker, location: Location) {
            locationListener.listener?.onLocationChanged(location)
        }
    }

    override fun onResult(requestCode: Int) {
        listener?.onPermissionsChecked()
        requestUpdates()
    }

    /**
     * True only when both fine and coarse permissions are granted, so start asks again when either
     * one is missing.
     */
    fun hasLocationPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun getLocationListener(): LocationListenerCompat? {
        return locationListenerLazy.value
    }

    fun requestPermission() {
        permissionRequester.checkAndRequest()
    }

    fun start() {
        if (!hasLocationPermissions()) {
            permissionRequester.checkAndRequest()
            return
        }
        requestUpdates()
    }

    fun requestUpdates() {
        // Any exception from the manager, such as a SecurityException, is logged and swallowed, so
        // callers of start or onResult never see it.
        try {
            val providers = locationManager.getProviders(true)
            providers.forEach {
                // Unlike hasLocationPermissions, this check bails out only when neither permission
                // is granted, so coarse alone is enough to register; the return leaves
                // requestUpdates entirely and skips the remaining providers.
                if(
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    permissionRequester.checkAndRequest()
                    return
                }
                val listener = getLocationListener()
                if (listener != null) {
                    // With the default minTime 0 and minDistance 0f, the listener gets every fix
                    // the provider delivers; registering the same listener again replaces its
                    // earlier request for that provider.
                    locationManager.requestLocationUpdates(it, minTime, minDistance, listener)
                }
            }
        } catch (e: Exception) {
            Timber.tag("start manager").d(e.toString())
        }
    }

    fun stop() {
        removeUpdates()
    }

    fun removeUpdates() {
        // Goes over every provider, enabled or not, so the listener is detached even after the user
        // turned location off; a single removeUpdates call detaches it from every provider.
        locationManager.getProviders(false).forEach {
            val listener = getLocationListener()
            if (listener != null) {
                locationManager.removeUpdates(listener)
            }
        }
    }

    /**
     * The listener reaches the tracker only through the field passed in.
     */
    private class LocationListenerImpl(private val locationTracker: LocationTracker) : LocationListenerCompat {
        override fun onLocationChanged(location: Location) = onLocationChanged(locationTracker, location)
    }
}
