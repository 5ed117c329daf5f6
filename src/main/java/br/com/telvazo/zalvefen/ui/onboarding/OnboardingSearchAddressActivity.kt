/*
 * Lets a user pick an address during account setup, either by typing a query or by using the
 * device location, and returns the choice to the caller as an OK result that carries the address
 * under the "address" extra. Typed text goes through the watcher to the search view model. Its
 * suggestions fill the recycler, and tapping a suggestion starts a place lookup whose result ends
 * the screen. The device location goes to a reverse geocode, whose result is cached in the address
 * field and shown on the current address row. That cached field decides whether tapping the row
 * returns at once or first asks for a location or for permission.
 */
package br.com.telvazo.zalvefen.ui.onboarding

import app.address.ChooseAddressViewModel
import app.address3.AddressAdapter
import app.address3.AddressClickListener
import app.analytics.AccountSetupAnalytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.google.android.gms.maps.model.LatLng
import app.ids.ViewIds
import app.location.ZalveFenLocationUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.address.SelectMyAddressViewModel
import app.ui.style.ToolbarStyle
import timber.log.Timber
import tracking.TrackerComposite

class OnboardingSearchAddressActivity : BaseActivity(), AddressClickListener {

    /**
     * Last reverse-geocoded address, null until a location resolves; tapping the current address
     * row returns it only when it is set.
     */
    private var address: AddressUIModel? = null
    /**
     * Mirror of the search field, read by showAddressResults to decide whether late results may
     * reveal the list.
     */
    private var typedText = ""
    /**
     * Assigned in onCreate after the views are wired; the row click listener and onDestroy both
     * rely on that assignment having run.
     */
    private lateinit var locationUtil: ZalveFenLocationUtil

    private val adapter = AddressAdapter(this)

    private val searchViewModel: SelectMyAddressViewModel by viewModel()

    private val analyticsTracker by inject<TrackerComposite>()

    private val locationViewModel: ChooseAddressViewModel by viewModel()

    private val textWatcher = object : TextWatcher {
        // Limits the address search analytics event to one send per activity instance.
        private var searchTracked = false
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            typedText = s?.toString().orEmpty()

            // An empty field swaps back to the address layout, and any other text shows the list.
            // A search runs only from three characters, so "Ru" shows the list unchanged while
            // "Rua" calls searchAddresses("Rua").
            when {
                s != null && s.isEmpty() -> {
                    findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility = View.GONE
                    findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility =
                        View.VISIBLE
                }
                else -> {
                    if (!searchTracked) {
                        analyticsTracker.track(AccountSetupAnalytics.trackAddressSearch())
                        searchTracked = true
                    }

                    if (s.toString().isValidQuery()) {
                        searchViewModel.searchAddresses(s.toString())
                    }
                    findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility = View.VISIBLE
                    findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.GONE
                    searchTracked = true
                }
            }
        }
    }

    // A search is only started from three characters on
    private fun String.isValidQuery() = this.length >= 3

    @SuppressLint("MissingPermission")
    private fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun onAddressClick(address: AddressUIModel, position: Int) {
        // Only the place id is sent here; the screen finishes later, when getSelectedAddress emits
        // the fetched place.
        searchViewModel.fetchPlace(address.placeId)
    }

    private fun requestLocationUpdate() {
        // A null last location is only logged and no retry is scheduled here, so the row keeps
        // whatever state it had before.
        locationUtil.requestLastLocation { location: Location? ->
            location?.let {
                Timber.tag("LOCATION")
                    .e("Latitude: ${it.latitude}, Longitude:  ${it.longitude}")
                locationViewModel.reverseGeocode(LatLng(it.latitude, it.longitude))
            } ?: run {
                Timber.tag("LOCATION")
                    .e("Trying to get updated location...")
            }
        }
    }

    private fun setupViews() {
        findViewById<DSTopBar>(ViewIds.topBar)
            .setupLeftButton(
                ToolbarStyle.Back,
                { onBackPressed() }
            )

        findViewById<DSInputView>(ViewIds.name)
            .apply {
                addInputTextWatcher(textWatcher)
                requestFocus()
            }

        // With a cached address the row returns it as the result. Otherwise it starts a location
        // fetch or asks for permission, and a later tap returns the address once the reverse
        // geocode has filled it.
        findViewById<LinearLayoutCompat>(ViewIds.currentAddressLayout).setOnClickListener {
            address?.let {
                analyticsTracker.track(AccountSetupAnalytics.trackUseLocationSetup())
                val intent = Intent()
                val bundle = Bundle()
                bundle.putParcelable("address", address)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()

            } ?: run {
                if (locationUtil.hasLocationPermission()) {
                    requestLocationUpdate()
                } else {
                    locationUtil.requestLocationPermission()
                }
            }
        }
    }

    private fun submitAddresses(addresses: List<AddressUIModel>) {
        adapter.setAddresses(addresses)
    }

    private fun observeViewModels() {
        searchViewModel.getAddressSuggestions().observe(this, ::onAddressesReceived)
        // A selected place ends the activity, so every suggestion tap leads straight to
        // finishWithAddress.
        searchViewModel.getSelectedAddress().observe(this, ::finishWithAddress)
        searchViewModel.getLoading().observe(this, ::onLoadingChanged)
        locationViewModel.getLocationAddress().observe(this, ::showCurrentAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_search_address)
        // Views are set up and observers registered before the first location request, so the
        // reverse geocode result already has an observer when it is requested.
        setupRecycler()
        setupViews()
        observeViewModels()
        locationUtil = ZalveFenLocationUtil(this, this)
        if (locationUtil.hasLocationPermission()) {
            requestLocationUpdate()
        } else {
            // Without permission the street line stays hidden until a location resolves or the
            // permission is refused.
            findViewById<AppCompatTextView>(ViewIds.streetLocation).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        locationUtil.stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request code 100 is handled. A grant records the event and fetches
        // the location, while a refusal records a skip, shows a denial message on the street line
        // and opens the enable-location dialog.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                analyticsTracker.track(AccountSetupAnalytics.trackLocationPermissionSetup())
                requestLocationUpdate()
            } else {
                analyticsTracker.track(AccountSetupAnalytics.trackSkipLocationSetup())
                findViewById<AppCompatTextView>(ViewIds.streetLocation).apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.onboarding_permission_denied_device)
                }
                locationUtil.showEnableLocationDialog(this)
            }
        }
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(ViewIds.recyclerAddresses).adapter = adapter
    }

    private fun onAddressesReceived(addresses: List<AddressUIModel>) {
        showAddressResults(addresses)
    }

    /**
     * Uses the same "address" extra key as the current address row, so the caller reads both paths
     * the same way.
     */
    private fun finishWithAddress(address: AddressUIModel) {
        val bundle = Bundle()
        bundle.putParcelable("address", address)

        val intent = Intent()
        intent.putExtras(bundle)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onLoadingChanged(loading: Boolean) {
        showProgress(loading)
    }

    private fun showAddressResults(addresses: List<AddressUIModel>) {
        showProgress(false)
        // Visibility changes only while text is present, so results that arrive after the field is
        // cleared update the adapter without reopening the list.
        if (typedText.isNotEmpty()) {
            findViewById<RecyclerView>(ViewIds.recyclerAddresses).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(ViewIds.addressLayout).visibility = View.GONE
        }
        submitAddresses(addresses)
    }

    /**
     * A null value clears the cached address and blanks the street text, so the next row tap goes
     * back to the location path.
     */
    private fun showCurrentAddress(addresses: AddressUIModel?) {
        address = addresses
        findViewById<AppCompatTextView>(ViewIds.streetLocation).apply {
            visibility = View.VISIBLE
            text = addresses?.addressComplete
        }
    }

    companion object
}
