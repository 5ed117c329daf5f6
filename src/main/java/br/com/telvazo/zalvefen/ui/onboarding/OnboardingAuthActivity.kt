/*
 * Collects a name and phone number, keeps the SMS and WhatsApp buttons enabled only while both
 * fields pass validation, and asks RegisterUserViewModel to sign up the user through the chosen
 * gateway. A button click stores the gateway and a digits-only phone in activity fields before
 * calling the view model, and the observers later read them. A code model then opens the
 * validation screen, an error marks the fields, and conflictLiveData opens the login flow and
 * closes this screen. A successful validation result closes this screen with RESULT_OK.
 */
package br.com.telvazo.zalvefen.ui.onboarding

import app.analytics.AccountSetupAnalytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.util.enableAutoKeyboard
import br.com.telvazo.zalvefen.data.util.openKeyboardByFocus
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import extensions.isFifteenDigits
import extensions.isNameValid
import extensions.stripNonDigits
import app.ids.ViewIds
import app.onboarding.nav.buildValidateIntent
import navigation.createLoginIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.register.RegisterUserViewModel
import app.viewmodel2.Refreshable
import session.SessionManager
import app.ui.style.ToolbarStyle
import tracking.TrackerComposite

/**
 * Collects the user's name and phone number and requests a verification code
 * through SMS or WhatsApp.
 */
class OnboardingAuthActivity :
    BaseActivity(),
    Refreshable {
    /**
     * Set from the intent extra in setupViews when present, forwarded to the validation intent,
     * and reset to null after a successful validation.
     */
    private var reseller: ResellerResponseUIModel? = null
    /**
     * Null until a request button is clicked. While it is null, onCodeModelReceived launches
     * nothing.
     */
    private var gateway: Gateway? = null
    /**
     * Digits-only phone captured when a request is sent, so edits made to the field afterwards do
     * not change what is forwarded. Empty before the first request.
     */
    private var requestedPhone: String = ""

    /**
     * init registers this activity through setRetryListener, but the body is empty, so a refresh
     * call has no effect here.
     */
    override fun refresh() {}

    private val onboardingViewModel: RegisterUserViewModel by viewModel()

    private val sessionManager: SessionManager by inject()

    private val analyticsTracker: TrackerComposite by inject()

    /**
     * Runs during construction, before onCreate.
     */
    init {
        setRetryListener(this)
    }

    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private var authFlowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAuthResult
    )

    private var resellerFlowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onResellerFlowResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_auth)
        setupViews()
        observeViewModel()
    }

    /**
     * Handles the result of the code validation flow.
     * @param result On success the reseller is cleared and this screen finishes with an OK result.
     */
    private fun onAuthResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves this screen open so the user can request
        // again.
        if (result.resultCode == RESULT_OK) {
            reseller = null
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Only sets the result and does not call finish.
     */
    private fun onResellerFlowResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }

    private fun setupViews() {
        // Assigned only when the extra exists, so reseller otherwise keeps its null default.
        if (intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") != null) {
            reseller = intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel
        }

        val topBar = findViewById<DSTopBar>(ViewIds.topBar)
        topBar.setupLeftButton(ToolbarStyle.Back, { finish() })

        findViewById<DSButton>(ViewIds.btnSMSVariantBase).setOnClickListener { onSmsButtonClicked(it) }
        findViewById<DSButton>(ViewIds.btnWhatsappVariantBase).setOnClickListener { onWhatsappButtonClicked(it) }

        // Local flag captured by the watcher, so the name-input analytics event fires once per
        // setupViews call, on the first edit.
        var nameFieldWasInteractedWith = false
        val nameInputView = findViewById<DSInputView>(ViewIds.inputName)
        nameInputView.addInputTextWatcher(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!nameFieldWasInteractedWith) {
                        analyticsTracker.track(AccountSetupAnalytics.trackNameInput())
                        nameFieldWasInteractedWith = true
                    }
                    // Any edit resets both fields to neutral and then recomputes the buttons from
                    // both fields. For example, a name accepted by isNameValid and a phone
                    // rejected by isFifteenDigits leave the buttons disabled, mark the name as
                    // success and leave the phone neutral.
                    s?.let {
                        findViewById<DSInputView>(ViewIds.inputPhone).setNeutralState()
                        findViewById<DSInputView>(ViewIds.inputName).setNeutralState()

                        setButtonsEnabled(
                            isFifteenDigits(findViewById<DSInputView>(ViewIds.inputPhone).text) && isNameValid(findViewById<DSInputView>(ViewIds.inputName).text)
                        )

                        if (isNameValid(findViewById<DSInputView>(ViewIds.inputName).text)) {
                            findViewById<DSInputView>(ViewIds.inputName).setSuccessStatus("")
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
        nameInputView.enableAutoKeyboard()

        // Same once-only pattern as the name flag, but for the phone-input analytics event.
        var phoneFieldWasInteractedWith = false
        val inputPhone = findViewById<DSInputView>(ViewIds.inputPhone)
        inputPhone.addInputTextWatcher(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!phoneFieldWasInteractedWith) {
                        analyticsTracker.track(AccountSetupAnalytics.trackPhoneInput())
                        phoneFieldWasInteractedWith = true
                    }
                    // Mirrors the name watcher. The buttons need both checks, but only the phone
                    // gets a success status here.
                    s?.let {
                        findViewById<DSInputView>(ViewIds.inputPhone).setNeutralState()
                        findViewById<DSInputView>(ViewIds.inputName).setNeutralState()

                        setButtonsEnabled(
                            isFifteenDigits(findViewById<DSInputView>(ViewIds.inputPhone).text) && isNameValid(findViewById<DSInputView>(ViewIds.inputName).text)
                        )

                        if (isFifteenDigits(findViewById<DSInputView>(ViewIds.inputPhone).text)) {
                            findViewById<DSInputView>(ViewIds.inputPhone).setSuccessStatus("")
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )

        // Gaining focus opens the keyboard for the phone field. Losing focus does nothing.
        inputPhone.setOnFocusChangeListener { _, hasFocus ->
            onPhoneFocusChanged(hasFocus)
        }
    }

    private fun onPhoneFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            findViewById<DSInputView>(ViewIds.inputPhone).openKeyboardByFocus()
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, so emissions are delivered only while
     * the activity is active.
     */
    private fun observeViewModel() {
        onboardingViewModel.codeLiveData.observe(this) { model -> onCodeModelReceived(model) }
        onboardingViewModel.loading.observe(this) { onLoadingChanged(it) }
        onboardingViewModel.errorMessage.observe(this) { onValidationError(it) }
        onboardingViewModel.conflictLiveData.observe(this) { onResellerFlowComplete(it) }
    }

    private fun onSmsButtonClicked(view: View) {
        requestSmsCode()
    }

    private fun onWhatsappButtonClicked(view: View) {
        requestWhatsappCode()
    }

    private fun onCodeModelReceived(model: GetCodeUIModel) {
        // Launches validation only after a button has set the gateway. The phone is the one sent
        // with the request; the name is re-read from its field at this point.
        gateway?.let { gateway ->
            authFlowLauncher.launch(
                buildValidateIntent(
                    requestedPhone,
                    findViewById<DSInputView>(ViewIds.inputName).text,
                    gateway,
                    reseller = reseller
                )
            )
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        // The loading overlay is shown only while the view model reports true and is removed from
        // layout otherwise.
        findViewById<RelativeLayout>(ViewIds.loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Clears focus from both fields and always puts a warning on the phone. The name gets a
     * warning only when its text is empty. The overlay is hidden here as well as in
     * onLoadingChanged.
     */
    private fun onValidationError(error: String) {
        findViewById<DSInputView>(ViewIds.inputName).setNeutralState()
        findViewById<DSInputView>(ViewIds.inputName).clearFocus()
        findViewById<DSInputView>(ViewIds.inputPhone).setNeutralState()
        findViewById<DSInputView>(ViewIds.inputPhone).clearFocus()
        findViewById<DSInputView>(ViewIds.inputPhone).setWarningStatus()

        if (findViewById<DSInputView>(ViewIds.inputName).text.isEmpty()) {
            findViewById<DSInputView>(ViewIds.inputName).setWarningStatus()
        }

        findViewById<RelativeLayout>(ViewIds.loading).visibility = View.GONE
    }

    private fun onResellerFlowComplete(reseller: Unit) {
        // Passes the phone and gateway stored by the last button click. The gateway stays null
        // only if this fires before any click.
        resellerFlowLauncher.launch(
            createLoginIntent(
                phone = requestedPhone,
                gateway = gateway
            )
        )
        // This screen finishes right after launching the login intent, with RESULT_OK already set.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Both buttons always share one enabled state, driven by the two text watchers.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        findViewById<DSButton>(ViewIds.btnSMSVariantBase).isEnabled = enabled
        findViewById<DSButton>(ViewIds.btnWhatsappVariantBase).isEnabled = enabled
    }

    private fun requestSmsCode() {
        gateway = Gateway.SMS
        // Stored before the call, so the observers later forward exactly the digits that were
        // sent.
        requestedPhone = stripNonDigits(findViewById<DSInputView>(ViewIds.inputPhone).text)
        onboardingViewModel.signupNewUser(
            requestedPhone,
            findViewById<DSInputView>(ViewIds.inputName).text, Gateway.SMS
        )
        // Tracked after the signup request is issued, on every click.
        analyticsTracker.track(AccountSetupAnalytics.trackSmsSelected())
    }

    private fun requestWhatsappCode() {
        // Only the WhatsApp path ends an existing session before signing up. The SMS path leaves
        // any session in place.
        if (sessionManager.isLoggedIn(this)) {
            sessionManager.logout(this)
        }

        gateway = Gateway.WHATSAPP
        requestedPhone = stripNonDigits(findViewById<DSInputView>(ViewIds.inputPhone).text)
        onboardingViewModel.signupNewUser(
            requestedPhone,
            findViewById<DSInputView>(ViewIds.inputName).text, Gateway.WHATSAPP
        )
        // Mirrors requestSmsCode apart from the gateway value and the analytics event.
        analyticsTracker.track(AccountSetupAnalytics.trackWhatsSelected())
    }
}
