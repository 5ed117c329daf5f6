/*
 * Shows a screen where the user completes an address passed in through the intent, picks a type
 * for it and submits it as a lead. onCreate fills the street, number and extra fields, wires the
 * click and focus handlers, subscribes to the view model, styles the terms text and requests the
 * map asynchronously. onMapReady then pins the address. Confirm validates the number, copies the
 * inputs and the chosen type into the same address object and hands it to the view model. The
 * add-lead result calls updateLead and opens one of two next screens, while the error stream only
 * restores the confirm button.
 */
package br.com.telvazo.zalvefen.ui.address.lead.finish

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddLeadUIModel
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.TypeAddressUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.data.util.openKeyboardByFocus
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import home.createIntent
import app.ids.ViewIds
import app.ui.KeyboardUtils
import lead.newLeadIntentWithAddress
import navigation.startActivityWithTransition
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle
import app.address5.FinishMyAddressViewModel

class FinishMyAddressActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        // Map position used when the address has no coordinates
        private val DEFAULT_LOCATION = LatLng(-28.712513, -49.293967)
    }

    /**
     * Read once on first access. The non-null assertion makes the screen crash if it is started
     * without the "address_lead" extra. The same instance is changed by saveAddressFields and then
     * passed to the view model and the next screen.
     */
    private val address: AddressUIModel by lazy {
        intent.getParcelableExtra<AddressUIModel>("address_lead")!!
    }

    private val viewModel: FinishMyAddressViewModel by viewModel()

    /**
     * Assigned only in onMapReady, so reading it before the map callback would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Created in setupListeners, which runs before setupMap, so it is set by the time onMapReady
     * uses it. The safe call there skips storing coordinates if it is still null.
     */
    private var preferences: PreferencesHelper? = null
    private var spannable: SpannableString? = null
    /**
     * The current address type, which saveAddressFields writes into the address. It starts as
     * OTHERS even though no button has been marked selected yet.
     */
    private var addressType: TypeAddressUIModel = TypeAddressUIModel.OTHERS

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_my_address)
        fillAddress(address)
        setupListeners()
        observeViewModel()
        setupTermsText()
        // The map is requested last, and its callback arrives later, after setupListeners has
        // created preferences.
        setupMap()

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Both coordinates must be present. If either is missing, the map uses DEFAULT_LOCATION
        // and nothing is stored in preferences.
        val addressLatLng = if (address.lat != null && address.long != null) {
            preferences?.run {
                setNewUserLatitude(address.lat)
                setNewUserLongitude(address.long)
            }
            // Smart casts do not apply to these properties, so the earlier null check is repeated
            // here as !!.
            LatLng(address.lat!!, address.long!!)
        } else {
            DEFAULT_LOCATION
        }

        mMap.addMarker(
            MarkerOptions()
                .draggable(true)
                .position(addressLatLng)
                .title(getString(R.string.using_actual_local))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_local_pin_gray))
        )
        // The camera jumps without animation to zoom 16.5, centred on the same point as the
        // marker.
        mMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(
                    addressLatLng,
                    16.5f
                )
            )
        )
    }

    private fun fillAddress(
        address: AddressUIModel
    ) {
        findViewById<TextView>(ViewIds.myStreet).text = address.street
        findViewById<DSInputView>(ViewIds.dsInputNumber).text = address.number
        findViewById<TextView>(ViewIds.finishAddress).text = address.moreAddress
    }

    /**
     * Marks the clicked button as selected and the other two as unselected, and records the type
     * in addressType. The two other buttons can be passed in either order.
     */
    private fun selectType(
        type: TypeAddressUIModel,
        selected: TextView,
        first: TextView,
        second: TextView,
        @DrawableRes selectedDrawable: Int,
        @DrawableRes firstDrawable: Int,
        @DrawableRes secondDrawable: Int
    ) {
        addressType = type

        selected.apply {
            setTypeSelected(this, selectedDrawable)
        }

        first.apply {
            setTypeUnselected(this, firstDrawable)
        }
        second.apply {
            setTypeUnselected(this, secondDrawable)

        }
    }

    private fun setupMap() {
        // The cast throws if the layout has no SupportMapFragment with this id. getMapAsync later
        // calls onMapReady on the main thread once the map is loaded.
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.addressTrackingMap) as SupportMapFragment
        mapFragment.getMapAsync(this)

    }

    private fun observeViewModel() {
        // A successful add-lead result moves on and finishes the screen. The loading stream
        // toggles the progress bar, and any error message only brings the confirm button back.
        viewModel.getAddLeadLiveData().observe(this) {
            onAddLeadSuccess(it)
        }
        viewModel.loading.observe(this) {
            setProgressVisible(it)
        }
        viewModel.error.observe(this) {
            onRequestFinished(it)
        }
    }

    private fun saveAddressFields() {
        // Writes back into the shared address instance, replacing the number set by fillAddress
        // with whatever the user left in the input.
        address.number = findViewById<DSInputView>(ViewIds.dsInputNumber).text
        address.complement = findViewById<DSInputView>(ViewIds.dsInputComplement).text
        address.ref = findViewById<DSInputView>(ViewIds.dsInputReferencePoint).text
        address.classification = addressType
    }

    private fun setupTermsText() {
        // Two bold cyan ranges are applied: characters 46 until 65, and 68 until the end. Because
        // the indices are fixed, the resource text in every language needs at least 68 characters,
        // or setSpan throws.
        spannable = SpannableString(resources.getString(R.string.address_links_lgpd)).apply {
            setSpan(StyleSpan(Typeface.BOLD), 46, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpanColor(this, R.color.cyan_normal, 46, 65)
            setSpan(
                StyleSpan(Typeface.BOLD),
                68,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpanColor(this, R.color.cyan_normal, 68, length)
        }
        // The whole text view is clickable, so tapping anywhere on it opens TermsDialog, not only
        // the styled ranges.
        findViewById<TextView>(ViewIds.terms).text = spannable
    }

    private fun setSpanColor(
        spannableString: SpannableString,
        @ColorRes color: Int,
        startIndex: Int,
        endIndex: Int
    ) {
        // Resolves the color resource against this activity through ContextCompat, then colors the
        // half-open range from startIndex until endIndex.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, color)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Created before setupMap runs, so onMapReady can store the coordinates.
        preferences = PreferencesHelper(this)
        setupTypeClicks()
        setupFocusListeners()
        findViewById<DSButton>(ViewIds.confirm).setOnClickListener { onConfirmClick(it) }
        findViewById<TextView>(ViewIds.terms).setOnClickListener { onTermsClick(it) }
    }

    private fun setupFocusListeners() {
        findViewById<DSInputView>(ViewIds.dsInputNumber).setOnFocusChangeListener { v, hasFocus ->
            onNumberFocusChanged(v, hasFocus)
        }
        findViewById<DSInputView>(ViewIds.dsInputComplement).setOnFocusChangeListener { v, hasFocus ->
            onComplementFocusChanged(v, hasFocus)
        }
        findViewById<DSInputView>(ViewIds.dsInputReferencePoint).setOnFocusChangeListener { v, hasFocus ->
            onReferenceFocusChanged(v, hasFocus)
        }

        findViewById<DSTopBar>(ViewIds.topBar).apply {
            // The back button uses normal back handling, which closes this screen without saving
            // the fields.
            setupLeftButton(ToolbarStyle.Back.instance, { onBackPressed() })
        }
    }


    private fun setupTypeClicks() {
        findViewById<AppCompatTextView>(ViewIds.btnHouse).setOnClickListener { onHouseClick(it) }
        findViewById<AppCompatTextView>(ViewIds.btnWork).setOnClickListener { onWorkClick(it) }
        findViewById<AppCompatTextView>(ViewIds.btnOther).setOnClickListener { onOtherClick(it) }
    }

    private fun onOtherClick(view: View) {
        // Clicking the button that is already selected does nothing. The work and house handlers
        // follow the same rule, so type and styling change only when a different button is chosen.
        if (findViewById<AppCompatTextView>(ViewIds.btnOther).isSelected) return
        selectType(
            TypeAddressUIModel.OTHERS,
            findViewById<AppCompatTextView>(ViewIds.btnOther),
            findViewById<AppCompatTextView>(ViewIds.btnHouse),
            findViewById<AppCompatTextView>(ViewIds.btnWork),
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
        )
    }

    private fun onWorkClick(view: View) {
        if (findViewById<AppCompatTextView>(ViewIds.btnWork).isSelected) return
        selectType(
            TypeAddressUIModel.WORK,
            findViewById<AppCompatTextView>(ViewIds.btnWork),
            findViewById<AppCompatTextView>(ViewIds.btnHouse),
            findViewById<AppCompatTextView>(ViewIds.btnOther),
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
        )
    }

    private fun onHouseClick(view: View) {
        if (findViewById<AppCompatTextView>(ViewIds.btnHouse).isSelected) return
        selectType(
            TypeAddressUIModel.HOME,
            findViewById<AppCompatTextView>(ViewIds.btnHouse),
            findViewById<AppCompatTextView>(ViewIds.btnWork),
            findViewById<AppCompatTextView>(ViewIds.btnOther),
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
            R.drawable.ic_house_selected,
        )
    }

    private fun onTermsClick(view: View) {
        TermsDialog.show(this)
    }

    private fun onConfirmClick(view: View) {
        // Hides the button and shows the inline loader before validating. validateNumber reverses
        // this when the number is missing, so a failed check leaves the button usable.
        findViewById<DSButton>(ViewIds.confirm).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.confirmLoad).visibility = View.VISIBLE
        // Clears any error left from an earlier failed attempt.
        findViewById<DSInputView>(ViewIds.dsInputNumber).setDefaultStatus()
        // For example, a number of "  " counts as blank, so nothing is saved and no request is
        // sent.
        if (validateNumber()) {
            saveAddressFields()
            viewModel.saveLead(address)
        }
        // The keyboard is hidden whether or not validation passed.
        KeyboardUtils.hideKeyboard(this)
    }

    private fun onAddLeadSuccess(
        model: AddLeadUIModel
    ) {
        // updateLead gets the new id before navigating. When resellers is true the home intent
        // built from the address is opened; otherwise the new-lead intent carries the id and
        // address.
        viewModel.updateLead(model.id)
        if (model.addLeadAddressUIModel.resellers) {
            startActivityWithTransition(this, createIntent(this, address))
        } else {
            startActivityWithTransition(
                this, newLeadIntentWithAddress(
                    this, model.id, address
                )
            )
        }
        // Finishing removes this screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    // The house number is required; restores the confirm button and shows an error when missing
    private fun validateNumber(): Boolean {
        // Null text and blank text both fall through to the error path below.
        findViewById<DSInputView>(ViewIds.dsInputNumber).text
            ?.let {
                if (!it.isBlank()) {
                    return true
                }
            }

        findViewById<DSButton>(ViewIds.confirm).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.confirmLoad).visibility = View.GONE
        findViewById<DSInputView>(ViewIds.dsInputNumber).setErrorStatus(
            resources.getString(R.string.error_number)
        )
        return false
    }

    private fun setProgressVisible(visible: Boolean) {
        // Driven by viewModel.loading, separately from the loader near the confirm button that
        // onConfirmClick toggles.
        findViewById<ProgressBar>(ViewIds.progress).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The message is not shown; the confirm area just returns to its idle state so the user can
     * retry.
     */
    private fun onRequestFinished(message: String) {
        findViewById<DSButton>(ViewIds.confirm).visibility = View.VISIBLE
        findViewById<LinearLayout>(ViewIds.confirmLoad).visibility = View.GONE
    }

    private fun onNumberFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Opens the soft keyboard when the field gains focus. The complement and reference
            // handlers differ only in which field they look up.
            findViewById<DSInputView>(ViewIds.dsInputNumber)?.apply { openKeyboardByFocus() }
        }
    }

    private fun onComplementFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            findViewById<DSInputView>(ViewIds.dsInputComplement)?.apply { openKeyboardByFocus() }
        }
    }

    private fun onReferenceFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            findViewById<DSInputView>(ViewIds.dsInputReferencePoint)?.apply { openKeyboardByFocus() }
        }
    }

    /**
     * Differs from setTypeSelected only in the gray text color and the false isSelected flag,
     * which the click handlers read to ignore repeat taps.
     */
    private fun setTypeUnselected(textView: TextView, @DrawableRes drawable: Int) {
        textView.isSelected = false
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray_address))
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, drawable),
            null,
            null,
            null
        )
    }

    private fun setTypeSelected(textView: TextView, @DrawableRes drawable: Int) {

        textView.isSelected = true
        textView.setTextColor(ContextCompat.getColor(this, R.color.cyan_normal))
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, drawable),
            null,
            null,
            null
        )
    }
}
