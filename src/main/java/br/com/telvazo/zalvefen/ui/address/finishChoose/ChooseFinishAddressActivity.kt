/*
 * Lets the user complete an address: it shows the street lines, edits number, complement and
 * reference, and pins the address on a map. The address comes from the required "address" intent
 * extra, and IS_UPDATE adds a delete action to the top bar. On confirm, the number must be
 * non-blank; the inputs are then written back into the same address object and sent to the view
 * model, through saveAddress when logged in or addLeadAddress otherwise. When addressLiveData
 * emits, the screen returns RESULT_OK and finishes. The map loads asynchronously after the views
 * and inputs are set up.
 */
package br.com.telvazo.zalvefen.ui.address.finishChoose

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.address.ChooseAddressViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.address4.ChooseFinishAddressViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class ChooseFinishAddressActivity : BaseActivity(), OnMapReadyCallback {

    lateinit var mMap: GoogleMap

    /**
     * The !! makes a missing extra throw on first access, which happens in onCreate.
     */
    private val address by lazy{
        intent.getParcelableExtra<AddressUIModel>("address")!!
    }
    private val isUpdate by lazy{
        intent.getBooleanExtra("IS_UPDATE", false)
    }
    private val addressViewModel by viewModel<ChooseFinishAddressViewModel>()

    /**
     * Created in setupViews; onMapReady reads it to store the coordinates, and stays null-safe if
     * it is not set.
     */
    var preferences: PreferencesHelper? = null

    private val secondaryViewModel by viewModel<ChooseAddressViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_finish_address)
        AddressUIMapper.setAddressInTextView(findViewById(ViewIds.street), findViewById(ViewIds.moreAddress), address)
        // Must run before setupMap so preferences exists when the map callback arrives.
        setupViews()
        observeViewModel()
        fillInputs()
        setupMap()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        // Both lat and long must be non-null; only then are they saved as the user's new
        // coordinates and used as the pin, e.g. lat=-23.5 with long=null falls back to
        // defaultLocation and leaves preferences untouched.
        val currentLocation = address.lat?.let { lat ->
            address.long?.let { long ->
                preferences?.let { sharedPreferences ->
                    with(sharedPreferences) {
                        setNewUserLatitude(lat)
                        setNewUserLongitude(long)
                    }
                }
                LatLng(lat, long)
            }
        } ?: defaultLocation

        // The pin and camera both use the same resolved point; the camera jumps without animation
        // to zoom 16.5.
        this.mMap.addMarker(
            MarkerOptions()
                .draggable(true)
                .position(currentLocation)
                .title(getString(R.string.using_actual_local))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_local_pin_gray))
        )
        this.mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(currentLocation, 16.5f)
            )
        )
    }

    private fun setupTopBar() {
        findViewById<DSTopBar>(ViewIds.topBar).setupLeftButton(ToolbarStyle.Back.instance, {  onBackPressed() })
        if (isUpdate) {
            findViewById<DSTopBar>(ViewIds.topBar).setupRightButton(
                R.drawable.ic_delete_card,
                {
                    // Tapping delete on an address with no id does nothing and the screen stays
                    // open.
                    address.id?.let {
                        // 1001 tells the caller to delete the returned address
                        setResult(1001, Intent().putExtra("address", address))
                        finish()
                    }
                }
            )
        }
    }

    private fun setupMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.addressTrackingMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Mutates the address held by this activity, so the object later sent to the view model and
     * returned as a result carries the edits; empty inputs become "" rather than null.
     */
    private fun updateAddressFromInputs() {
        address.number = findViewById<DSInputView>(ViewIds.numberAddress).text.toString()
        address.complement = findViewById<DSInputView>(ViewIds.complementAddress).text.toString()
        address.ref = findViewById<DSInputView>(ViewIds.reference).text.toString()
    }

    private fun fillInputs(){
        findViewById<DSInputView>(ViewIds.numberAddress).setText(address.number)
        // Complement and ref may be null, so they are shown as empty text, while number is passed
        // as it is.
        findViewById<DSInputView>(ViewIds.complementAddress).setText(address.complement.orEmpty())
        findViewById<DSInputView>(ViewIds.reference).setText(address.ref.orEmpty())
    }

    private fun setupViews() {
        preferences = PreferencesHelper(this)
        setupTopBar()
        findViewById<DSButton>(ViewIds.confirm).setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        // Clearing first means an error from an earlier failed attempt disappears once the number
        // is valid.
        findViewById<DSInputView>(ViewIds.numberAddress).clearErrorStatus()
        if (validateNumber()) {
            updateAddressFromInputs()
            if (PreferencesHelper(this).isLogged()) {
                addressViewModel.saveAddress(address)
            } else {
                addressViewModel.addLeadAddress(address)
            }
        }
    }
    /**
     * Each emission of addressLiveData, whatever its value, closes the screen with RESULT_OK and
     * no result data.
     */
    private fun onAddressSaved(address: AddressUIModel?) {
        setResult(RESULT_OK)
        finish()
    }


    private fun observeViewModel() {
        addressViewModel.addressLiveData.observe(this, ::onAddressSaved)
    }

    private fun validateNumber(): Boolean {
        // Whitespace counts as blank, so "  " fails validation and shows the error message.
        val hasValidNumber = !findViewById<DSInputView>(ViewIds.numberAddress).text.isBlank()
        if (!hasValidNumber) {
            findViewById<DSInputView>(ViewIds.numberAddress).setErrorStatus(resources.getString(R.string.error_number))
        }
        return hasValidNumber
    }

    companion object {

        /**
         * Pin position used whenever the address lacks either coordinate.
         */
        private val defaultLocation = LatLng(-28.712513, -49.293967)
    }
}
