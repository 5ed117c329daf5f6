/*
 * Lets the user pick an address on a search screen, add a number, complement and reference, and
 * save it through the view model. Taps on the search row or the address box start the search
 * screen through one launcher, and an OK result fills the form and enables confirm. Confirm checks
 * the number, copies the inputs into the held address and calls saveAddress. Any value the view
 * model then emits records an analytics event, ends this screen and opens home. The address, the
 * cached views and the clear icon are state shared across these callbacks.
 */
package br.com.telvazo.zalvefen.ui.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.analytics.AccountSetupAnalytics
import app.ids.ViewIds
import navigation.buildSearchAddressIntent
import extensions.launchWithAnimation
import links.LinkOpener
import app.address4.ChooseFinishAddressViewModel as AddressViewModel
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.TypeAddressUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import tracking.TrackerComposite
import home.createIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingChooseAddressActivity : BaseActivity() {
    private lateinit var preferencesHelper: PreferencesHelper
    /**
     * Null until the search screen returns OK. Every use is null-safe, so confirm saves nothing
     * before a search. updateAddressFromInputs changes this object in place.
     */
    private var address: AddressUIModel? = null
    /**
     * Nothing in this class reassigns it, so every saved address gets OTHERS.
     */
    private var classification = TypeAddressUIModel.OTHERS
    private val tracker: TrackerComposite by inject()
    private val viewModel: AddressViewModel by viewModel()
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Both search entry points share it, so every result goes to
     * onAddressResult.
     */
    private val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onAddressResult(result) }
    /**
     * Set in setupTopBar and null before that; all uses go through ?.
     */
    private var topBarRightIcon: View? = null
    private val viewCache = mutableMapOf<Int, View>()

    // Looks a view up by id once and keeps it; missing views are not cached.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // A failed lookup is not cached, so the next call searches again and still finds a view
        // added later.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupListeners. Casting a null lookup to a view type throws.
        setContentView(R.layout.activity_onboarding_choose_address)
        setupListeners()
        // LiveData gives its latest value to a new observer once the activity is started. If the
        // view model already holds an address, onAddressSaved runs again.
        observeViewModel()
    }

    private fun setupTopBar() {
        val topBar = findCachedView(ViewIds.topBar) as DSTopBar
        // The clear icon is set up here but stays hidden until updateAddressFields shows it.
        topBar.setupRightButton(R.drawable.ic_delete_address)
        topBarRightIcon = (findCachedView(ViewIds.topBar) as DSTopBar)
            .findViewById(R.id.ds_top_bar_right_icon)
        topBarRightIcon?.visibility = View.GONE
        topBarRightIcon?.setOnClickListener(::onClearAddressClick)
    }

    /**
     * Undoes updateAddressFields: it hides the icon and address box, empties and disables the
     * three inputs, disables confirm and shows the search options again. The held address keeps
     * its value; the disabled confirm button is what blocks a save.
     */
    fun onClearAddressClick(view: View) {
        topBarRightIcon?.visibility = View.GONE
        (findCachedView(ViewIds.confirm) as DSButton).isEnabled = false
        (findCachedView(ViewIds.addressBox) as LinearLayoutCompat).visibility = View.GONE

        (findCachedView(ViewIds.moreAddress) as AppCompatTextView).text = ""

        (findCachedView(ViewIds.numberAddress) as DSInputView).clearText()
        (findCachedView(ViewIds.numberAddress) as DSInputView).setNeutralState()
        (findCachedView(ViewIds.numberAddress) as DSInputView).clearFocus()

        (findCachedView(ViewIds.complementAddress) as DSInputView).clearText()
        (findCachedView(ViewIds.complementAddress) as DSInputView).setNeutralState()
        (findCachedView(ViewIds.complementAddress) as DSInputView).clearFocus()

        (findCachedView(ViewIds.reference) as DSInputView).clearText()
        (findCachedView(ViewIds.reference) as DSInputView).setNeutralState()
        (findCachedView(ViewIds.reference) as DSInputView).clearFocus()

        (findCachedView(ViewIds.numberAddress) as DSInputView).isEnabled = false
        (findCachedView(ViewIds.complementAddress) as DSInputView).isEnabled = false
        (findCachedView(ViewIds.reference) as DSInputView).isEnabled = false

        findViewById<LinearLayout>(R.id.containerSearchOptions).visibility = View.VISIBLE
    }

    private fun setupListeners() {
        (findCachedView(ViewIds.btnTermsAndConditions) as TextView).setOnClickListener {
            onTermsClick(it)
        }
        (findCachedView(ViewIds.btnSearchAddress) as LinearLayout).setOnClickListener {
            onSearchAddressClick(it)
        }
        (findCachedView(ViewIds.addressBox) as LinearLayoutCompat).setOnClickListener {
            onAddressBoxClick(it)
        }
        preferencesHelper = PreferencesHelper(this)
        // Runs during onCreate, so topBarRightIcon is set before any search result can arrive.
        setupTopBar()
        (findCachedView(ViewIds.confirm) as DSButton).setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun observeViewModel() {
        viewModel.addressLiveData.observe(this, ::onAddressSaved)
        viewModel.loading.observe(this, ::onLoadingChanged)
    }

    /**
     * Any result other than RESULT_OK, such as backing out of search, leaves the current address
     * and form unchanged. The new address comes from the parcelable extra "address".
     */
    fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            address = result.data?.getParcelableExtra("address")
            updateAddressFields()
            (findCachedView(ViewIds.containerSearchOptions) as LinearLayout).visibility = View.GONE
        }
    }

    fun onTermsClick(view: View) {
        val url = "https://company.example/termos-de-uso/"
        LinkOpener.open(this@OnboardingChooseAddressActivity, url)
    }

    fun onSearchAddressClick(view: View) {
        addressLauncher.launch(
            buildSearchAddressIntent(this)
        )
    }

    /**
     * Tapping the filled address box runs the search again. An OK result replaces the held address
     * and refills the form.
     */
    fun onAddressBoxClick(view: View) {
        addressLauncher.launch(
            buildSearchAddressIntent(this)
        )
    }

    fun onConfirmClick(view: View) {
        // If the number is blank, the input shows an error and nothing is saved.
        if (isAddressNumberValid()) {
            updateAddressFromInputs()
            address?.let { safeAddress ->
                (findCachedView(ViewIds.loading) as RelativeLayout).visibility = View.VISIBLE
                viewModel.saveAddress(safeAddress)
            }
        }
    }

    /**
     * The emitted value is ignored, so any emission counts as a finished save. setResult runs
     * before finish so the caller gets RESULT_OK. Home is launched after this screen is closed, so
     * this screen is no longer on the back stack.
     */
    fun onAddressSaved(address: AddressUIModel?) {
        tracker.track(
            AccountSetupAnalytics.trackAddressNext()
        )
        setResult(Activity.RESULT_OK)
        finish()
        launchWithAnimation(
            createIntent()
        )
    }

    fun onLoadingChanged(isLoading: Boolean) {
        (findCachedView(ViewIds.loading) as RelativeLayout).visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the number is required; complement and reference may be blank. For example, "   " is
     * blank, so it fails with the error_number text.
     */
    private fun isAddressNumberValid(): Boolean {
        var isValid = true
        if ((findCachedView(ViewIds.numberAddress) as DSInputView).getText().isBlank()) {
            (findCachedView(ViewIds.numberAddress) as DSInputView)
                .setErrorStatus(resources.getString(R.string.error_number))
            isValid = false
        }
        return isValid
    }

    /**
     * Writes into the held address object itself rather than a copy, right before it is passed to
     * saveAddress.
     */
    private fun updateAddressFromInputs() {
        address?.number = (findCachedView(ViewIds.numberAddress) as DSInputView).getText()
        address?.complement = (findCachedView(ViewIds.complementAddress) as DSInputView).getText()
        address?.ref = (findCachedView(ViewIds.reference) as DSInputView).getText()
        address?.classification = classification
    }

    /**
     * It enables the inputs and requests focus in reverse order, so the number field ends up with
     * focus. It then empties each field and refills it from the address, so a null number shows as
     * empty. Last, it shows the address box with the street, or with streetNullFallback() when the
     * street is null or empty.
     */
    private fun updateAddressFields() {
        topBarRightIcon?.visibility = View.VISIBLE
        (findCachedView(ViewIds.confirm) as DSButton).isEnabled = true
        (findCachedView(ViewIds.numberAddress) as DSInputView).isEnabled = true
        (findCachedView(ViewIds.complementAddress) as DSInputView).isEnabled = true
        (findCachedView(ViewIds.reference) as DSInputView).isEnabled = true
        (findCachedView(ViewIds.reference) as DSInputView).requestFocus()
        (findCachedView(ViewIds.complementAddress) as DSInputView).requestFocus()
        (findCachedView(ViewIds.numberAddress) as DSInputView).requestFocus()

        (findCachedView(ViewIds.numberAddress) as DSInputView).setText("")
        (findCachedView(ViewIds.complementAddress) as DSInputView).setText("")
        (findCachedView(ViewIds.reference) as DSInputView).setText("")
        (findCachedView(ViewIds.moreAddress) as AppCompatTextView).text = ""

        (findCachedView(ViewIds.numberAddress) as DSInputView).setText(address?.number.orEmpty())
        (findCachedView(ViewIds.complementAddress) as DSInputView).setText(
            address?.complement
                .orEmpty()
        )
        (findCachedView(ViewIds.reference) as DSInputView).setText(address?.ref.orEmpty())
        (findCachedView(ViewIds.addressBox) as LinearLayoutCompat).visibility = View.VISIBLE
        // A missing street counts as empty, so the fallback runs for it too.
        if (address?.street.orEmpty().isEmpty()) {
            (findCachedView(ViewIds.moreAddress) as AppCompatTextView).text =
                address?.streetNullFallback()
        } else {
            (findCachedView(ViewIds.moreAddress) as AppCompatTextView).text =
                address?.street.toString()
        }
    }

    companion object
}
