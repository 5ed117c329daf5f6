/*
 * Implements a screen for picking a delivery address in three ways: the device's current location,
 * a typed search, or the user's saved addresses. onCreate binds the two list adapters, wires the
 * top bar and search input, and subscribes to the view model's LiveData. It then asks for a
 * location fix, or for permission, and loads saved addresses only for logged-in users. The
 * adapters, the dialogs and the search watcher call back into this activity's listener methods,
 * which forward work to the view model. The observers react to the results, and a successful
 * update or completed address flow sets RESULT_OK and closes the screen.
 */
package br.com.telvazo.zalvefen.ui.address.choose

import app.analytics.AccountSetupAnalytics
import app.analytics.AddressAnalytics
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.address.ChooseAddressViewModel
import chooseaddress.RegisteredAddressAdapter
import com.google.android.gms.maps.model.LatLng
import app.address4.ChooseAddressIntents
import app.address2.AddressListener
import location.LocationUtil
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.Refreshable
import search.AddressSearchAdapter
import app.ui.style.ToolbarStyle
import tracking.TrackerComposite

class ChooseAddressActivity : BaseActivity(), AddressListener, Refreshable {
    /**
     * Holds the address resolved from the device location; while it is null, tapping the address
     * layout opens the enable-location dialog instead of the address screen.
     */
    var selectedAddress: AddressUIModel? = null
    lateinit var locationUtil: LocationUtil
    private val preferencesHelper by inject<PreferencesHelper>()
    private val viewModel by viewModel<ChooseAddressViewModel>()
    private val addressAdapter = AddressSearchAdapter(this)
    private val registeredAddressAdapter = RegisteredAddressAdapter(this)
    private val tracker: TrackerComposite by inject()
    /**
     * Becomes true at the end of the first onResume, so later resumes can tell they are returns to
     * the screen.
     */
    private var resumedBefore = false

    init {
        // Registers this activity as the Refreshable, so a retry goes through refresh() and
        // reloads the saved addresses.
        setRetryListener(this)
    }

    // region onCreate override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_address)
        bindRecyclerAdapters()
        setupTopBar()
        observeViewModel()
        locationUtil = LocationUtil(activity = this, context = this)

        // With permission already granted the fix is requested at once; otherwise the grant path
        // in onRequestPermissionsResult calls requestLocation later.
        if (locationUtil.hasLocationPermission()) {
            requestLocation()
        } else {
            locationUtil.requestLocationPermission()
        }
        // Guests never load saved addresses, and the container stays hidden for them; for
        // logged-in users the spinner shows until the addresses observer hides it.
        if (preferencesHelper.isLogged()) {
            findViewById<RelativeLayout>(R.id.loading).visibility = View.VISIBLE
            viewModel.getAllAddresses()
            findViewById<LinearLayout>(R.id.containerRegistredAdress).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.containerRegistredAdress).visibility = View.GONE
        }
    }

    // endregion

    // region overrides

    override fun refresh() {
        viewModel.getAllAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()
        // locationUtil is assigned in onCreate, so this relies on onCreate having run before
        // destruction.
        locationUtil.stopLocationUpdates()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled. An empty grantResults array, as when the request is
        // cancelled, falls into the denied branch.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tracker.track(AddressAnalytics.trackLocationPermission())
                requestLocation()
            } else {
                tracker.track(AddressAnalytics.trackSkipLocation())
                findViewById<AppCompatTextView>(R.id.street)
                    .setText(getString(R.string.onboarding_permission_denied_device))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped on first start, where onCreate already loads them; only logged-in users reload.
        if (resumedBefore && preferencesHelper.isLogged()) {
            viewModel.getAllAddresses()
        }
        resumedBefore = true
    }
    // endregion

    // region listener
    override fun onAddressEditClicked(address: AddressUIModel) {
        EditAddressDialog.show(this@ChooseAddressActivity, address, this@ChooseAddressActivity)
    }

    override fun onAddressSelected(address: AddressUIModel) {
        // The spinner is hidden by the update-result observer on success or by the errorMessage
        // observer on failure.
        findViewById<RelativeLayout>(R.id.loading).visibility = View.VISIBLE
        viewModel.makeDefaultAddress(address)
    }

    override fun onAddressCardClicked(address: AddressUIModel) {
        MakeDefaultAddressDialog.show(this@ChooseAddressActivity, address, this)
    }

    override fun onAddressRemoved(address: AddressUIModel) {
        // Addresses without an id are ignored, so no delete is sent. A successful delete triggers
        // a reload through the delete-result observer.
        address.id?.let {
            viewModel.deleteAddress(it)
        }
    }

    override fun onAddressEdited(address: AddressUIModel, isUpdate: Boolean) {
        // The launcher result decides what happens next: RESULT_OK closes this screen too, and
        // 1001 deletes the returned address.
        addressLauncher.launch(
            ChooseAddressIntents.createChooseAddressIntent(
                context = this,
                address = address,
                isUpdate = isUpdate
            )
        )
    }

    override fun onAddressClick(address: AddressUIModel, position: Int) {
        tracker.track(AddressAnalytics.trackUseLocation())
        // Only the place id goes to the view model. The suggestion itself is not stored here.
        viewModel.fetchPlace(address.placeId)
    }

    override fun onBackPressed() {
        // Closes the screen with a custom exit animation instead of the default back handling;
        // every close path in this class goes through here.
        finish()
        overridePendingTransition(R.anim.anim_open_scale, R.anim.slide_out_right)
    }

    // endregion

    // region methods

    private val searchWatcher = object : TextWatcher {
        // Scoped to this watcher, so the search analytics event fires once per activity instance,
        // on the first query of 3 or more characters.
        private var searchTracked = false

        override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
            // A null or short query shows the use-location layout: "Ru" (2 chars) shows it, while
            // "Rua" (3) sends a search.
            if ((str?.length ?: 0) < 3) {
                showAddressLayout()
            } else {
                if (!searchTracked) {
                    tracker.track(AccountSetupAnalytics.trackAddressSearch())
                    searchTracked = true
                }
                if (isLongEnough(str.toString()))
                    viewModel.searchAddresses(str.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun bindRecyclerAdapters() {
        findViewById<RecyclerView>(R.id.recyclerAddresses).adapter = addressAdapter
        findViewById<RecyclerView>(R.id.recyclerRegisteredAddress).adapter =
            registeredAddressAdapter
    }

    private fun submitAddresses(addresses: List<AddressUIModel>) {
        addressAdapter.setAddresses(addresses)
    }

    private fun isLongEnough(str: String): Boolean = str.length >= 3

    private fun showAddressLayout() {
        findViewById<RecyclerView>(R.id.recyclerAddresses).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.addressLayout).visibility = View.VISIBLE
    }

    private fun showAddressResults(addresses: List<AddressUIModel>) {
        // Results that arrive after the query was cleared below 3 characters leave the layout as it is.
        if (isLongEnough(findViewById<DSInputView>(R.id.name).text)) {
            findViewById<RecyclerView>(R.id.recyclerAddresses).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.addressLayout).visibility = View.GONE
        }
        // The adapter is refreshed even when the results list stays hidden.
        submitAddresses(addresses)
    }

    private fun requestLocation() {
        locationUtil.requestLastLocation { location ->
            if (location != null) {
                Logger.rootTree.tag("LOCATION")
                    .e("Latitude: ${location.latitude}, Longitude:  ${location.longitude}")
                viewModel.reverseGeocode(
                    LatLng(
                        location.latitude,
                        location.longitude,
                    )
                )
            } else {
                Logger.rootTree.tag("LOCATION").e("Trying to get updated location...")
            }
        }
    }

    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Passes RESULT_OK back to this activity's caller, then closes through
                    // onBackPressed.
                    tracker.track(AddressAnalytics.trackAddressCompleted())
                    setResult(Activity.RESULT_OK)
                    this@ChooseAddressActivity.onBackPressed()
                }
                // the address screen asks for the returned address to be deleted
                1001 -> {
                    val address =
                        result.data?.getParcelableExtra<AddressUIModel>("address")!!
                    onAddressRemoved(address)
                }
            }
        }

    private fun setupTopBar() {
        findViewById<DSTopBar>(R.id.topBar).apply {
            setupLeftButton(ToolbarStyle.Icon.Back, { onBackPressed() })
        }
        findViewById<LinearLayoutCompat>(R.id.addressLayout).setOnClickListener {
            // A location-derived address opens the address screen with isUpdate false, unlike the
            // edit paths, which pass true.
            selectedAddress?.let {
                tracker.track(AddressAnalytics.trackUseLocation())
                onAddressEdited(it, false)
            } ?: run {
                locationUtil.showEnableLocationDialog(this)
            }
        }
        findViewById<DSInputView>(R.id.name).apply {
            // Focus goes to the search input when the screen opens.
            addInputTextWatcher(searchWatcher)
            requestFocus()
        }
    }

    private fun observeViewModel() {
        viewModel.getLocationAddress().observe(this) { selectedAddress ->
            this@ChooseAddressActivity.selectedAddress = selectedAddress
            findViewById<AppCompatTextView>(R.id.street).text =
                selectedAddress.addressComplete
        }
        viewModel.getSelectedAddress().observe(this) { editAddressRequested ->
            onAddressEdited(editAddressRequested, true)
        }
        viewModel.getAddresses().observe(this) { addresses ->
            findViewById<RelativeLayout>(R.id.loading).visibility = View.GONE
            if (addresses.isEmpty()) {
                findViewById<LinearLayout>(R.id.containerRegistredAdress).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.containerRegistredAdress).visibility = View.VISIBLE
                registeredAddressAdapter.addresses = addresses
            }
        }
        viewModel.getAddressSuggestions().observe(this) { searchResults ->
            showAddressResults(searchResults)
        }
        viewModel.getDeleteResult().observe(this) {
            // Reloads the full list after any delete result, whatever its value.
            viewModel.getAllAddresses()
        }
        viewModel.getUpdateResult().observe(this) {
            findViewById<RelativeLayout>(R.id.loading).visibility = View.GONE
            // A successful default-address update finishes the screen with RESULT_OK.
            setResult(RESULT_OK)
            onBackPressed()
        }
        viewModel.errorMessage.observe(this) {
            // Errors only end the loading state; nothing is shown to the user here.
            findViewById<RelativeLayout>(R.id.loading).visibility = View.GONE
        }
    }

    // endregion

}
