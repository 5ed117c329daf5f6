/*
 * Collects a CPF and an email, checks each as it is typed, and hands both back to the calling
 * screen as an activity result. onCreate prefills the fields from the stored user, then attaches
 * listeners, then observes the view model. Two flags, cpfValid and emailValid, are shared by the
 * text watchers and the prefill step, and updateSaveButtonState turns them into the enabled state
 * of the save button. Pressing save checks for blank fields, then either shows an error snackbar
 * or returns both texts under EXTRA_CPF and EXTRA_EMAIL and finishes.
 */
package br.com.telvazo.zalvefen.ui.wallet.pix

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.ids.ViewIds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarBuilder
import status.Severity
import app.ui.style.ToolbarStyle
import validators.CardValidators
import validators.ValidationType
import app.wallet.pix.PixViewModel

class PIXCompleteDataActivity : BaseActivity() {

    companion object {
        /**
         * Keys under which submitData puts the field texts in the result intent; the caller must
         * read them back with the same keys.
         */
        const val EXTRA_CPF = "cpf"
        const val EXTRA_EMAIL = "email"
    }

    private val vm: PixViewModel by viewModel()
    private val preferencesHelper: PreferencesHelper by inject()
    /**
     * Both flags start false, so the save button is only enabled by updateSaveButtonState once a
     * watcher or prefillUserData has set each of them.
     */
    private var emailValid = false
    private var cpfValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pix_complete_data)
        // Prefill runs before setupListeners, so the watchers, attached afterwards, do not check
        // the prefilled text; stored values are taken as valid through the flags instead.
        prefillUserData()
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        findViewById<DSTopBar>(ViewIds.topBar)
            .setupLeftButton(
                ToolbarStyle.Back,
                { onBackPressed() }
            )

        findViewById<DSButton>(ViewIds.btnSave).setOnClickListener { submitData() }

        findViewById<DSInputView>(ViewIds.inputHolderDocument).addInputTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change rechecks the whole current text, not just the edit; a failure clears
                // cpfValid and shows the message, and updateSaveButtonState runs on both branches
                // so the button follows the latest result.
                if (!CardValidators.isValid(findViewById<DSInputView>(ViewIds.inputHolderDocument).getText(), ValidationType.CPF)) {
                    cpfValid = false
                    findViewById<DSInputView>(ViewIds.inputHolderDocument)
                        .setErrorStatus(getString(R.string.wallet_invalid_cpf))
                    updateSaveButtonState()
                    return
                }
                cpfValid = true
                findViewById<DSInputView>(ViewIds.inputHolderDocument).setSuccessStatus()
                updateSaveButtonState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<DSInputView>(ViewIds.inputEmail).addInputTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the CPF watcher with the email rule, updating emailValid before the
                // button state.
                if (!CardValidators.isValid(findViewById<DSInputView>(ViewIds.inputEmail).getText(), ValidationType.EMAIL)) {
                    findViewById<DSInputView>(ViewIds.inputEmail)
                        .setErrorStatus(getString(R.string.wallet_invalid_email))
                    emailValid = false
                    updateSaveButtonState()
                    return
                }
                emailValid = true
                findViewById<DSInputView>(ViewIds.inputEmail).setSuccessStatus()
                updateSaveButtonState()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun observeViewModel() {
        vm.loading.observe(this) { onLoadingChanged(it) }
        // The error value is passed to showAddCardError, which shows the same title whatever it
        // holds.
        vm.addCardError.observe(this, ::showAddCardError)
    }

    private fun prefillUserData() {
        // With no stored user, both fields stay empty and both flags stay false; a null or empty
        // value skips only its own field.
        preferencesHelper.userUIModel?.let { user ->
            user.cpf?.takeIf { it.isNotEmpty() }?.let {
                // The stored CPF is accepted without running CardValidators; for example
                // "123.456.789-09" is written to the field as "12345678909".
                cpfValid = true
                findViewById<DSInputView>(ViewIds.inputHolderDocument).setSuccessStatus()
                updateSaveButtonState()
                // The field takes the CPF digits only, without dots or dashes
                findViewById<DSInputView>(ViewIds.inputHolderDocument).setText(it.replace("[.\\-]".toRegex(), ""))
            }
            user.email?.takeIf { it.isNotEmpty() }?.let {
                emailValid = true
                findViewById<DSInputView>(ViewIds.inputEmail).setSuccessStatus()
                updateSaveButtonState()
                findViewById<DSInputView>(ViewIds.inputEmail).setText(it)
            }
        }
    }

    private fun showAddCardError(field: String) {
        SnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.container))
            .setTitle(getString(R.string.checkout_add_card_error_add))
            .setType(Severity.ERROR)
            .show()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        findViewById<RelativeLayout>(ViewIds.loading).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun submitData() {
        val fields = listOf(
            findViewById<DSInputView>(ViewIds.inputHolderDocument),
            findViewById<DSInputView>(ViewIds.inputEmail)
        )
        var hasError = false
        // Only blankness is checked here, not the flags; every field is checked before returning,
        // so two blank fields are both marked, each with an empty message.
        fields.forEach {
            if (it.getText().isBlank()) {
                it.setErrorStatus("")
                hasError = true
            }
        }
        fields.forEach { it.clearFocus() }

        // Any blank field stops the submit after the snackbar, leaving the activity open with no
        // result set.
        if (hasError) {
            SnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.container))
                .setTitle(getString(R.string.pix_complete_data_error))
                .setType(Severity.ERROR)
                .setAnchorView(findViewById<DSButton>(ViewIds.btnSave))
                .show()
            return
        }

        val resultIntent = Intent().apply {
            // Both values are the raw field texts, so the CPF is returned as it stands in the
            // field.
            putExtra(EXTRA_CPF, findViewById<DSInputView>(ViewIds.inputHolderDocument).getText())
            putExtra(EXTRA_EMAIL, findViewById<DSInputView>(ViewIds.inputEmail).getText())
        }
        setResult(android.app.Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun updateSaveButtonState() {
        // Both flags must be true; a valid CPF with an invalid email leaves save disabled.
        findViewById<DSButton>(ViewIds.btnSave).isEnabled = emailValid && cpfValid
    }
}
