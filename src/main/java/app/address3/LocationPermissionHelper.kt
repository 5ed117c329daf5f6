/*
 * Helps an address screen obtain a location. It checks fine-location permission and asks for it
 * through LocationTracker when it is missing. When permission is granted, it shows a dialog that
 * can open the system location settings. resolveLocation uses an already chosen LatLng when there
 * is one and falls back to that permission flow only otherwise. debounceTextInput wraps an input's
 * text changes so the search callback is not driven by every keystroke.
 */
package app.address3

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.LocationTracker
import app.ui.extensions.debounceTextChanges
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.gms.maps.model.LatLng
import org.koin.core.component.KoinComponent

object LocationPermissionHelper: KoinComponent {

    fun hasLocationPermission(activity: Activity): Boolean {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone counts as no
        // permission.
        return ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun openLocationSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }

    // With permission granted, ask the user to turn on location services; otherwise request the permission.
    fun requestLocation(activity: Activity, locationHelper: LocationTracker) {
        if (hasLocationPermission(activity)) {
            // The dialog is not cancelable, so the user must choose one of its two buttons.
            AlertDialog.Builder(activity, R.style.Theme_MaterialComponents_Dialog)
                .setCancelable(false)
                .setMessage(R.string.allow_location_dialog_address)
                .setPositiveButton(R.string.allow_acess) { dialogInterface, i ->
                    onEnableLocationClick(activity, dialogInterface, i)
                }
                .setNegativeButton(R.string.action_cancel) { dialogInterface, i ->
                    onDialogCancel(dialogInterface, i)
                }.create().show()
        } else {
            locationHelper.requestPermission()
        }
    }
    
    private fun onEnableLocationClick(activity: Activity, dialogInterface: DialogInterface, i: Int) {
        openLocationSettings(activity)
    }

    private fun onDialogCancel(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    fun debounceTextInput(
        view: DSInputView,
        successEvent: (String) -> Unit
    ) {
        // The 400 passed to debounceTextChanges sets its wait, and successEvent receives whatever
        // text it lets through.
        view.debounceTextChanges(400) { text ->
            successEvent(text)
        }
    }

    fun resolveLocation(
        selectLatlng: LatLng?,
        activity: Activity,
        tracker: LocationTracker,
        successEvent: (LatLng) -> Unit
    ) {
        // In the else branch successEvent is not called; no LatLng is returned from this call.
        if (selectLatlng != null) {
            successEvent(selectLatlng)
        } else {
            requestLocation(activity, tracker)
        }
    }
}
