/*
 * Hosts a form for adding a payment card: number, validity, CVV, holder name, CPF and email.
 * setupViews attaches a text watcher to each field that re-runs a CardValidators check after every
 * edit and shows an error or success state. submitCard runs its own blank-field pass before
 * handing cleaned values to WalletViewModel.addCard. The activity reacts to the view model through
 * LiveData observers: a loading overlay, an error snackbar, account info that prefills email and
 * CPF, and the saved wallet, which ends the activity with RESULT_OK. onCreate must inflate the
 * layout before any of this, since every step looks views up with findViewById.
 */
package br.com.telvazo.zalvefen.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ViewIds
import app.payment.WalletViewModel
import app.res.dimen.GasSnackbarBuilder
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletBottomSheetCVV
import app.ui.style.ToolbarStyle
import org.koin.androidx.viewmodel.ext.android.viewModel
import validation.CardValidators
import validation.ValidationType
import status.Severity

class WalletAddCardActivity : BaseActivity() {
    /**
     * Written only by the wallet observer, from the first card of the wallet the view model
     * delivers.
     */
    private var cardId: String? = null

    /**
     * Obtained through Koin's viewModel delegate, which ties the instance to this activity as an
     * Android ViewModel, so it survives configuration changes.
     */
    private val viewModel: WalletViewModel by viewModel()

    /**
     * Takes the text before the first slash of the validity field, so "12/29" gives "12"; no
     * padding or range check happens here.
     */
    private fun getValidityMonth(): String =
        findViewById<DSInputView>(ViewIds.inputHolderValidity)
            .getText()
            .split("/")[0]

    /**
     * Takes the second slash-separated piece of the validity field, so "12/29" gives "29".
     */
    private fun getValidityYear(): String =
        findViewById<DSInputView>(ViewIds.inputHolderValidity)
            .getText()
            .split("/")[1]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because setupViews, the observers and their callbacks all
        // find views by id, and those lookups need the inflated layout.
        setContentView(R.layout.activity_checkout_add_card)
        setupViews()
        observeViewModel()
        // Observers are registered before the fetch, so the fetched account info reaches the
        // accountInfo observer and prefills the form.
        init()

    }

    private fun observeViewModel() {
        // Shows the loading layout while the view model reports work in progress, and uses GONE
        // rather than INVISIBLE so the layout takes no space when hidden.
        viewModel.loading.observe(this) { isLoading ->
            findViewById<RelativeLayout>(ViewIds.loading).visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The emitted message is ignored, so any error from the view model shows the same fixed
        // add-card failure text.
        viewModel.errorMessage.observe(this) { _ ->
            GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.container))
                .setTitle(getString(R.string.checkout_add_card_error_add))
                .setType(Severity.ERROR)
                .show()
        }
        // The arrival of a wallet is treated as success: the first card's id is kept in cardId and
        // sent back with the current CVV field text in the result intent, and the activity closes
        // so the caller receives RESULT_OK.
        viewModel.wallet.observe(this) { wallet ->
            cardId = wallet!!.cards.first().id
            val cvvId = findViewById<DSInputView>(ViewIds.inputHolderCVV).getText()
            val resultIntent = Intent()
            resultIntent.putExtra("cvv_id", cardId)
            resultIntent.putExtra("card_id", cvvId)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // Prefills only the values that are present; a null accountInfo, email or CPF leaves the
        // matching field's current text as it is.
        viewModel.accountInfo.observe(this) { accountInfo ->
            accountInfo?.run {
                this.email?.let {
                    findViewById<DSInputView>(ViewIds.inputEmail).setText(it)
                }

                this.cpf?.let {
                    findViewById<DSInputView>(ViewIds.inputHolderDocument).setText(it)
                }
            }
        }
    }

    private fun init() {
        viewModel.fetchAccountInfo()
    }

    private fun setupViews() {
        findViewById<DSTopBar>(ViewIds.topBar).run {
            // The top bar's back button delegates to the activity's own back handling, so it
            // behaves like the system back key.
            this.setupLeftButton(ToolbarStyle.Back, {
                this@WalletAddCardActivity.onBackPressed()
            })
        }

        findViewById<AppCompatImageView>(ViewIds.btnTooltip).setOnClickListener {
            // Opens the CVV help sheet and does not change the form state.
            WalletBottomSheetCVV.show(this)
        }

        findViewById<DSButton>(ViewIds.btnSave).setOnClickListener {
            submitCard()
        }

        // Every watcher below follows one pattern: after each edit it validates the field's full
        // current text with the matching ValidationType and switches the field between error and
        // success. These states are only visual, since submitCard never reads them.
        findViewById<DSInputView>(ViewIds.inputHolderNumber).addInputTextWatcher(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!CardValidators
                            .isValid(
                                findViewById<DSInputView>(ViewIds.inputHolderNumber).getText(),
                                ValidationType.CARD_NUMBER
                            )
                    ) {
                        findViewById<DSInputView>(ViewIds.inputHolderNumber)
                            .setErrorStatus(getString(R.string.wallet_invalid_card_number))
                    } else {
                        findViewById<DSInputView>(ViewIds.inputHolderNumber).setSuccessStatus()
                    }
                }

                // Only afterTextChanged does work; the other two callbacks are required by
                // TextWatcher and stay empty.
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )

        findViewById<DSInputView>(ViewIds.inputHolderValidity).addInputTextWatcher(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // A value that fails the expiration-date rule keeps its error message until a
                // later edit passes, but submission rejects only blank text or text without a
                // slash.
                if (!CardValidators
                        .isValid(
                            findViewById<DSInputView>(ViewIds.inputHolderValidity).getText(),
                            ValidationType.CARD_EXPIRATION_DATE
                        )
                ) {
                    findViewById<DSInputView>(ViewIds.inputHolderValidity)
                        .setErrorStatus(getString(R.string.wallet_invalid_expiration_date))
                } else {
                    findViewById<DSInputView>(ViewIds.inputHolderValidity).setSuccessStatus()
                }
            }
        })

        findViewById<DSInputView>(ViewIds.inputHolderCVV).addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p: Editable?) {
                if (!CardValidators
                        .isValid(
                            findViewById<DSInputView>(ViewIds.inputHolderCVV).getText(),
                            ValidationType.CVV
                        )
                ) {
                    findViewById<DSInputView>(ViewIds.inputHolderCVV).setErrorStatus(getString(R.string.wallet_invalid_cvv))
                } else {
                    findViewById<DSInputView>(ViewIds.inputHolderCVV).setSuccessStatus()
                }
            }
        })

        findViewById<DSInputView>(ViewIds.inputHolderName).addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p: Editable?) {
                if (!CardValidators
                        .isValid(
                            findViewById<DSInputView>(ViewIds.inputHolderName).getText(),
                            ValidationType.NAME
                        )
                ) {
                    findViewById<DSInputView>(ViewIds.inputHolderName).setErrorStatus(getString(R.string.wallet_invalid_holder_name))
                } else {
                    findViewById<DSInputView>(ViewIds.inputHolderName).setSuccessStatus()
                }
            }
        })

        findViewById<DSInputView>(ViewIds.inputHolderDocument).addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p: Editable?) {
                // Validates the CPF with the text as typed, formatting included; dots and hyphens
                // are removed only when the card is submitted.
                if (!CardValidators
                        .isValid(
                            findViewById<DSInputView>(ViewIds.inputHolderDocument).getText(),
                            ValidationType.CPF
                        )
                ) {
                    findViewById<DSInputView>(ViewIds.inputHolderDocument).setErrorStatus(getString(R.string.wallet_invalid_cpf))
                } else {
                    findViewById<DSInputView>(ViewIds.inputHolderDocument).setSuccessStatus()
                }
            }
        })

        findViewById<DSInputView>(ViewIds.inputEmail).addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p: Editable?) {
                if (!CardValidators
                        .isValid(
                            findViewById<DSInputView>(ViewIds.inputEmail).getText(),
                            ValidationType.EMAIL
                        )
                ) {
                    findViewById<DSInputView>(ViewIds.inputEmail).setErrorStatus(getString(R.string.wallet_invalid_email))
                } else {
                    findViewById<DSInputView>(ViewIds.inputEmail).setSuccessStatus()
                }
            }
        })
    }

    private fun submitCard() {
        var hasError = false
        // One list in form order drives both the blank check and the focus clearing below, so a
        // new field must be added here to take part in either.
        val inputs = listOf<DSInputView>(
            findViewById(ViewIds.inputHolderNumber),
            findViewById(ViewIds.inputHolderValidity),
            findViewById(ViewIds.inputHolderCVV),
            findViewById(ViewIds.inputHolderName),
            findViewById(ViewIds.inputHolderDocument),
            findViewById(ViewIds.inputEmail)
        )

        // This pass only catches blank fields, and every blank field is flagged, not just the
        // first. Non-blank text is submitted even if its watcher last marked it invalid, except a
        // validity without a slash, checked below. The empty string marks the error state without
        // a message.
        inputs.forEach { input ->
            if (input.getText().isBlank()) {
                input.setErrorStatus("")
                hasError = true
            }
        }
        val validityInput = findViewById<DSInputView>(ViewIds.inputHolderValidity)
        // Catches validity text that has content but no slash, which getValidityYear could not
        // split into two pieces; blank text was already flagged by the loop above.
        if (validityInput.getText().isNotBlank() && !validityInput.getText().contains("/")) {
            validityInput.setErrorStatus(getString(R.string.wallet_invalid_expiration_date))
            hasError = true
        }
        // Clears focus from every field whether or not an error was found.
        inputs.forEach { input ->
            input.clearFocus()
        }

        // A failed pass shows one snackbar anchored to the save button, and addCard is not called.
        if (hasError) {
            GasSnackbarBuilder(findViewById<ConstraintLayout>(ViewIds.container))
                .setTitle(getString(R.string.checkout_add_card_error))
                .setType(Severity.ERROR)
                .setAnchorView(findViewById<DSButton>(ViewIds.btnSave))
                .show()
        } else {
            // Spaces are stripped from the card number, so "1234 5678" becomes "12345678".
            val cardNumber = findViewById<DSInputView>(ViewIds.inputHolderNumber).getText().replace(" ", "")
            val holderName = findViewById<DSInputView>(ViewIds.inputHolderName).getText()
            // Relies on the validity text containing a slash; the check above ensures that.
            val month = getValidityMonth()
            val year = getValidityYear()
            val cvv = findViewById<DSInputView>(ViewIds.inputHolderCVV).getText()
            // Dots and hyphens are removed from the CPF, so "123.456.789-00" becomes
            // "12345678900".
            val cpf = findViewById<DSInputView>(ViewIds.inputHolderDocument).getText().replace(Regex("[.\\-]"), "")
            val email = findViewById<DSInputView>(ViewIds.inputEmail).getText()
            // Holder name, CVV and email are passed as typed. Success comes back through the
            // wallet observer and failure through errorMessage.
            viewModel.addCard(cardNumber, holderName, month, year, cvv, cpf, email)
        }
    }
}
