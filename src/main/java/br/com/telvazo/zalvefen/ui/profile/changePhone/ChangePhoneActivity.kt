/*
 * Lets the user edit a phone number and request a confirmation code for it by SMS or WhatsApp. On
 * creation it fills the field from the intent extra, then wires the buttons and the text watcher.
 * Each button validates the field, stores the chosen gateway in selectedGateway and asks the view
 * model to change the number. Each emission of getLoadingState opens the confirmation screen. A
 * RESULT_OK from that screen is passed back to this activity's caller, and this activity then
 * finishes.
 */
package br.com.telvazo.zalvefen.ui.profile.changePhone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.profile.changephone.ChangePhoneViewModel
import app.confirmphone.createIntent
import extensions.isFifteenChars
import extensions.startActivityWithTransition
import extensions.stripNonDigits
import kotlinx.android.synthetic.main.activity_change_phone.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class ChangePhoneActivity : BaseActivity(), TextWatcher {
    private val phoneExtra: String? by lazy {
        intent.getStringExtra("PHONE_EXTRA")
    }
    private val viewModel: ChangePhoneViewModel by viewModel()
    /**
     * Assigned only in the two click handlers, and navigateToCodeScreen reads it, so a click must
     * come before navigation; reading an unassigned lateinit property throws.
     */
    lateinit var selectedGateway: Gateway

    private companion object {
        /**
         * Matched in onActivityResult to recognise the answer from the confirmation screen.
         */
        const val REQUEST_CODE_CONFIRM_PHONE = 123
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone)
        // When the extra is missing, the field keeps its layout default; the watcher is registered
        // later in setupViews.
        phoneExtra?.let {
            inputPhone.text = it
        }
        observeViewModel()
        setupViews()
    }

    private fun onConfirmButtonClick(view: View) {
        // Blank input shows the phone error instead of sending a request, so no gateway is stored.
        if (inputPhone.text.isBlank()) {
            inputPhone.clearFocus()
            inputPhone.setErrorStatus(getString(R.string.error_phone))
        } else {
            selectedGateway = Gateway.SMS
            viewModel.changeNumber(
                inputPhone.text,
                selectedGateway
            )
        }
    }


    private fun onWhatsappButtonClick(view: View) {
        if (inputPhone.text.isBlank()) {
            inputPhone.clearFocus()
            inputPhone.setErrorStatus(getString(R.string.error_phone))
        } else {
            selectedGateway = Gateway.WHATSAPP
            viewModel.changeNumber(inputPhone.text, selectedGateway)
        }
    }


    /**
     * The emitted Unit carries no data; the screen is built from the field text with non-digits
     * stripped, and from the enum name of the gateway, such as "SMS".
     */
    private fun navigateToCodeScreen(unit: Unit) {
        val intent = createIntent(
            inputPhone.text.stripNonDigits(),
            isUpdate = true,
            gateway = selectedGateway.name
        )

        startActivityWithTransition(intent, REQUEST_CODE_CONFIRM_PHONE)
    }

    private fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Both send buttons stay enabled only while the typed phone is valid
    override fun afterTextChanged(inputText: Editable?) {
        inputText?.let {
            // Clears any earlier error or success state before validity is checked again.
            inputPhone.setNeutralState()
            buttonAdvance.setEnabled(true)
            buttonAdvanceWhatsapp.setEnabled(true)

            // The button states and the success state below all come from this single check on the
            // field's current text.
            val isValid = inputPhone.text.isFifteenChars()

            buttonAdvance.setEnabled(isValid)
            buttonAdvanceWhatsapp.setEnabled(isValid)

            if (isValid) {
                inputPhone.setSuccessStatus("")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun setupViews() {
        buttonAdvance.setOnClickListener { onConfirmButtonClick(it) }
        buttonAdvanceWhatsapp.setOnClickListener { onWhatsappButtonClick(it) }
        topBar.setupLeftButton(ToolbarStyle.Back.instance, { onBackPressed() })
        inputPhone.addInputTextWatcher(this)
    }

    private fun observeViewModel() {
        viewModel.getLoadingState().observe(this) {
            navigateToCodeScreen(it)
        }

        viewModel.loading.observe(this) {
            showProgress(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed change closes this screen; any other result leaves the user here to
        // edit the number.
        if (requestCode == REQUEST_CODE_CONFIRM_PHONE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
