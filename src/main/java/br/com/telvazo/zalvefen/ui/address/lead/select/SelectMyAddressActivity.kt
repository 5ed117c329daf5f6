/*
 * Lets the user pick an address either by searching or by using the device's current location,
 * then opens the finish screen for it. Location comes from the fused client's last known fix at
 * start and from LocationTracker updates. The tracker starts on resume or when permission is
 * granted, and stops once an address arrives or the activity is destroyed. Search text is
 * debounced into searchAddresses while a watcher switches between the suggestion list and the
 * current-location row. Both a tapped suggestion (through fetchPlace and getSelectedAddress) and a
 * tapped location row (through launchOnLocationAddress) end in createFinishMyAddressIntent.
 */
package br.com.telvazo.zalvefen.ui.address.lead.select

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.address.SelectMyAddressViewModel
import app.address3.AddressAdapter
import app.address3.AddressClickListener
import app.address3.LocationPermissionHelper
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import extensions.isLocationEnabled
import extensions.launchWithAnimation
import finish.createFinishMyAddressIntent
import app.ids.ViewIds
import app.ui.LocationTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class SelectMyAddressActivity : BaseActivity(), AddressClickListener {

    private val addressViewModel: SelectMyAddressViewModel by viewModel()
    /**
     * The adapter gets this activity as its click listener, so row taps arrive in onAddressClick.
     */
    private val addressAdapter = AddressAdapter(this)

    /**
     * Latest known coordinates, handed to resolveLocation when the location row is tapped; it
     * stays null until a fix arrives.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Ensures only the first fix, from either source, is reverse geocoded automatically.
     */
    private var initialLocationSent = false
    /**
     * Set on a location-row tap and cleared when the next location address arrives, so only that
     * address opens the finish screen.
     */
    private var launchOnLocationAddress = false
    /**
     * Starts true to match the empty search field; showAddressList reads it to decide whether
     * suggestions may be shown.
     */
    private var searchTextEmpty = true

    override fun onAddressClick(address: AddressUIModel, position: Int) {
        // The chosen place comes back through getSelectedAddress, whose observer launches the
        // finish screen.
        addressViewModel.fetchPlace(address.placeId)
    }

    private val locationManager: LocationTracker by lazy { createLocationManager() }
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_my_address)
        setupRecyclerView()
        setupViews()
        observeViewModel()
        // Also runs again from the tracker's onPermissionsChecked callback.
        requestLastLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationManager.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Starts the tracker if either coarse or fine location was granted in this result.
        permissions.forEachIndexed { index, permission ->
            if (permission == Manifest.permission.ACCESS_COARSE_LOCATION || permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    locationManager.start()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts updates when returning to the screen, because the address observer stops the
        // tracker after each result.
        if (LocationPermissionHelper.hasLocationPermission(this))
            locationManager.start()
    }

    private fun setLoading(loading: Boolean) {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    private fun requestAddressForLocation(latLng: LatLng) {
        // After the first call, later fixes only update selectedLatLng.
        if (!initialLocationSent) {
            initialLocationSent = true
            addressViewModel.reverseGeocode(latLng)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        // Does nothing without permission or with location services off; a null last location is
        // skipped by `location?.run`.
        if (locationManager.hasLocationPermissions()) {
            if (isLocationEnabled(this)) {
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    location?.run {
                        LatLng(
                            latitude,
                            longitude,
                        ).apply {
                            selectedLatLng = this
                            requestAddressForLocation(this)
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        findViewById<LinearLayoutCompat>(ViewIds.addressLayout).setOnClickListener {
            LocationPermissionHelper.resolveLocation(
                selectLatlng = selectedLatLng,
                activity = this,
                tracker = locationManager
            ) { latLng ->
                // The finish screen is launched from observeViewModel once the address for this
                // location arrives.
                launchOnLocationAddress = true
                // This call bypasses the initialLocationSent guard, so every tap is reverse
                // geocoded.
                addressViewModel.reverseGeocode(latLng)
            }
        }
        this.findViewById<DSTopBar>(ViewIds.topBar).setupLeftButton(
            leftIconType = ToolbarStyle.Back,
            onClick = { onBackPressed() }
        )
        // Searches go through the debounce helper, while the watcher added below reacts to every
        // change at once.
        LocationPermissionHelper.debounceTextInput(
            view = findViewById<DSInputView>(ViewIds.name)
        ) { searchTerm ->
            addressViewModel.searchAddresses(searchTerm)
        }
        findViewById<DSInputView>(ViewIds.name).apply {
            addInputTextWatcher(
                textWatcher = searchTextWatcher
            )
            requestFocus()
        }
    }

    // Shows the suggestion list while the search field has text, the current-location row otherwise
    private val searchTextWatcher = object : TextWatcher {

        private var hasTyped = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, after clearing the field this becomes true, so a suggestion response
            // that arrives late still leaves the list hidden.
            searchTextEmpty = s?.length == 0
            if (s?.length == 0) {
                findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility = View.GONE
                findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.GONE
                if (!hasTyped) {
                    hasTyped = true
                }
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun submitAddresses(addresses: List<AddressUIModel>) {
        addressAdapter.setAddresses(addresses)
    }

    private fun createLocationManager(): LocationTracker {
        return LocationTracker(this, object : LocationTracker.Listener {
            override fun onPermissionsChecked() {
                super.onPermissionsChecked()
                requestLastLocation()
            }

            // Every update refreshes selectedLatLng, but only the first one triggers a reverse
            // geocode. The tracker is created with minTime = 60000L.
            override fun onLocationChanged(location: Location) {
                LatLng(location.latitude, location.longitude).apply {
                    selectedLatLng = this
                    requestAddressForLocation(this)
                }
            }
        }, minTime = 60000L)
    }

    private fun observeViewModel() {
        addressViewModel.getLocationAddress().observe(this) { address ->
            findViewById<AppCompatTextView>(ViewIds.street).apply {
                text = address.addressComplete
                visibility = View.VISIBLE
            }
            findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.VISIBLE
            // Stops updates once an address is shown; onResume starts them again if permission is
            // held.
            locationManager.stop()
            if (launchOnLocationAddress) {
                launchOnLocationAddress = false
                launchWithAnimation(createFinishMyAddressIntent(this, address))
            }
        }

        addressViewModel.getAddressSuggestions().observe(this) { addresses ->
            showAddressList(addresses)
        }

        // A suggestion's resolved address opens the finish screen immediately.
        addressViewModel.getSelectedAddress().observe(this) { address ->
            launchWithAnimation(createFinishMyAddressIntent(this, address))
        }

        addressViewModel.getLoading().observe(this) {
            setLoading(it)
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(ViewIds.recyclerAddresses).apply {
            adapter = addressAdapter
        }
    }

    private fun showAddressList(addresses: List<AddressUIModel>) {
        setLoading(false)
        // For example, results arriving while the field is empty stay hidden, yet they are still
        // submitted to the adapter for when text is typed.
        findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility =
            if (searchTextEmpty) View.GONE else View.VISIBLE
        if (!searchTextEmpty) {
            findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.GONE
        }
        submitAddresses(addresses)
    }
}
