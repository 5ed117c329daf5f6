/*
 * Collects a phone number for a lead and registers it through the view model, or lets the user
 * move on in the app. Typing in the phone field re-checks the register button's enabled state.
 * Tapping register sends the lead id and the typed text to updateLead. Any emission of
 * updateLeadLiveData then hides the form and shows a success snackbar. The browse button chooses
 * its destination by whether an address extra was passed in.
 */
package br.com.telvazo.zalvefen.ui.address.lead.noRessellers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.util.hideKeyboard
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import choose.createChooseAddressIntent
import extensions.isFifteenCharsView
import extensions.launchWithAnimation
import app.ids.ViewIds
import app.address.lead.NoResellersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.dimen.GasSnackbarBuilder
import status.Severity

class NoResellersActivity : BaseActivity(), TextWatcher {

    private val viewModel: NoResellersViewModel by viewModel()

    /**
     * Read once from the "lead_id" extra; when it is null or empty, the register button only hides
     * the keyboard.
     */
    private val leadId: String? by lazy {
        intent.getStringExtra("lead_id")
    }

    private val address: AddressUIModel? by lazy {
        intent.getParcelableExtra<AddressUIModel>("address_lead")
    }

    /**
     * Each edit clears any status shown on the input, then enables register only while
     * isFifteenCharsView accepts the field.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            findViewById<DSInputView>(ViewIds.dsInputPhone).setDefaultStatus()
            findViewById<DSButton>(ViewIds.registerPhone)
                .isEnabled = isFifteenCharsView(findViewById<DSInputView>(ViewIds.dsInputPhone))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * finishAffinity also closes the activities below this one in the same task, so back leaves
     * the flow rather than returning to the previous screen.
     */
    override fun onBackPressed() {
        finishAffinity()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_ressellers)

        addPhoneWatcher()
        setupClickListeners()
        observeViewModel()
    }

    private fun addPhoneWatcher() {
        findViewById<DSInputView>(ViewIds.dsInputPhone)
            .addInputTextWatcher(this)
    }

    private fun setupClickListeners() {
        findViewById<DSButton>(ViewIds.registerPhone).setOnClickListener { view ->
            if (!leadId.isNullOrEmpty()) {
                // The `!!` cannot fail here because the guard above has already checked that
                // leadId is neither null nor empty.
                viewModel.updateLead(
                    leadId!!,
                    findViewById<DSInputView>(ViewIds.dsInputPhone).text
                )
            }
            hideKeyboard(view)
        }
        findViewById<DSButton>(ViewIds.browseTheApp).setOnClickListener {
            // With an address extra, the user goes to home.createIntent for that address; without
            // one, to the choose-address screen.
            if (address != null) {
                launchWithAnimation(
                    home.createIntent(this, address!!)
                )
            } else {
                launchWithAnimation(createChooseAddressIntent(this))
            }
        }
    }

    private fun observeViewModel() {
        // The emitted value is ignored, so every emission is treated as a successful registration.
        viewModel.updateLeadLiveData.observe(this) {
            showRegisteredSnackbar()
        }
    }

    private fun showRegisteredSnackbar() {
        // INVISIBLE keeps the views' layout space while removing the form, so the same number
        // cannot be submitted again from this screen.
        findViewById<DSInputView>(ViewIds.dsInputPhone).visibility = View.INVISIBLE
        findViewById<DSButton>(ViewIds.registerPhone).visibility = View.INVISIBLE
        GasSnackbarBuilder(
            findViewById<RelativeLayout>(ViewIds.root)
        ).setMessage(
            message = getString(R.string.no_resselers_number_registred)
        ).setSeverity(
            type = Severity.SUCCESS
        ).setButtonTitle(
            buttonTitle = getString(R.string.snack_of_course)
        ).setAction {
        }.show()
    }
}
