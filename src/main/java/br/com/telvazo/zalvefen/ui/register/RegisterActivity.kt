/*
 * Runs the screen where the user enters a four-digit code sent by SMS or WhatsApp to the phone
 * number passed in the launching intent. Each of four inputs holds one digit, and its watcher
 * appends it to codeBuilder. The fourth digit sends the built code through presenter.registerLead.
 * When user data comes back, onVerificationSuccess asks for the address, and the address observer
 * opens the revision or home screen and finishes. Digits can also arrive from SmsCodeStore on
 * resume, or from the SMS User Consent flow: consent is requested in onCreate, the receiver lives
 * between onStart and onStop, and consentLauncher parses the shared message. A 60-second countdown
 * decides whether the resend button or the waiting label is shown.
 */
package br.com.telvazo.zalvefen.ui.register

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import app.analytics.AccountSetupAnalytics
import events.BusEvent
import events.EventBus
import events.EventType
import sms.SmsCodeStore
import app.ui.AddressStore
import app.ui.KeyboardUtils
import extensions.applyMask
import extensions.startActivityAndOverride
import extensions.toGateway
import extensions.withClearTopFlags
import app.ui.register.RegisterViewModel
import app.ui.style.ToolbarStyle
import listeners.HelpListener
import app.res.dimen.GasSnackbarBuilder
import app.ordercart.RevisionNavigation
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.monitor.SmsBroadcastReceiver
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.commons.HelpDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.FirebaseCrashlytics
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import home.createIntent
import kotlinx.android.synthetic.main.activity_register.*
import navigation.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import status.Severity
import tracking.TrackerComposite

/**
 * Implements HelpListener so it can hand itself to HelpDialog through callback; the
 * acknowledgement in onUnderstood triggers nothing here.
 */
class RegisterActivity : BaseActivity(), HelpListener {

    /**
     * Drives lead registration, the address fetch, and the loading and error LiveData observed in
     * observeViewModel.
     */
    private val presenter: RegisterViewModel by viewModel()

    /**
     * Used only by the resend button, to request a new code through submitLogin.
     */
    private val userRepository: LoginViewModel by viewModel()

    /**
     * Receives the fetched address before navigation, so later screens can read it.
     */
    private val addressStore: AddressStore by inject()
    private val loginEventBus: EventBus by inject()
    /**
     * Read on every onResume; a stored code must have at least four characters, one per input.
     */
    private val smsCodeStore: SmsCodeStore by inject()
    private val analytics: TrackerComposite by inject()

    override fun onUnderstood() {
    }

    /**
     * Extras are read lazily on first access. A null phone makes resend record an exception and
     * makes the fourth digit send nothing.
     */
    private val phoneNumber by lazy { intent.getStringExtra(PHONE_EXTRA) }
    private val name by lazy { intent.getStringExtra(NAME_EXTRA) }
    /**
     * Compared with "SMS" for analytics and with "WHATSAPP" for the snackbar text; any value other
     * than "SMS" is tracked as WhatsApp.
     */
    private val gateway by lazy { intent.getStringExtra(GATEWAY_EXTRA) }
    private val isFromLogin by lazy { intent.getBooleanExtra(IS_FROM_LOGIN_EXTRA, false) }
    /**
     * A new instance is created in each onStart and unregistered in the matching onStop.
     */
    lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    /**
     * Holds the digits entered so far, in input order. Each input appends one digit when it gets
     * one character and removes the last one when emptied. Typing 4, 8, 2 gives "482", and a
     * fourth digit 1 makes "4821", which is sent.
     */
    private val codeBuilder = StringBuilder()
    /**
     * Created on the first startResendTimer call and reused afterwards; onDestroy cancels it only
     * if it was created.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Set at the end of onCreate; until then the help button shows no dialog.
     */
    private var callback: HelpListener? = null

    /**
     * Non-null only when the launching intent carried a reseller; it routes the post-verification
     * navigation to the revision screen.
     */
    private var reseller: ResellerResponseUIModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // The countdown starts at once, so the resend button stays hidden for the first 60
        // seconds.
        startResendTimer()
        setupViews()
        observeViewModel()
        showFormattedPhone()
        // Starts listening for the consent broadcast; the receiver that handles it is registered
        // later, in onStart.
        requestSmsConsent()
        showCodeSentMessage()
        callback = this
    }

    override fun onResume() {
        super.onResume()

        val code = smsCodeStore.getCode()
        if (code != null) {
            // Clearing first empties codeBuilder, so the four setText calls below rebuild it
            // through the watchers, and the fourth one triggers registerLead.
            clearCodeInputs()
            codeOne.setText(code[0].toString())
            codeTwo.setText(code[1].toString())
            codeThree.setText(code[2].toString())
            codeFour.setText(code[3].toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so consent broadcasts are handled only while the screen is started.
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(smsBroadcastReceiver)
    }

    override fun onDestroy() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
        super.onDestroy()
    }

    private fun setupViews() {
        // The reseller extra is read and cast only when present, leaving reseller null otherwise.
        if (intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") != null) {
            reseller = intent.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_RESELLER") as ResellerResponseUIModel
        }

        // Runs the same address fetch that onVerificationSuccess starts after a valid code.
        buttonAdvance.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            presenter.getAddress()
        }

        topBar.setupLeftButton(ToolbarStyle.Back, { onBackPressed() })
        topBar.setupRightButton(R.drawable.help_icon, {
            callback?.let {
                HelpDialog.show(this, it)
            }
        })

        // Requests a new code for the same phone, name and gateway, tracks the resend per gateway,
        // and restarts the 60-second countdown.
        btnResend.setOnClickListener {
            phoneNumber.let {
                if (it != null) {
                    // The login request is repeated on both paths; the login path has no name,
                    // which submitLogin takes as optional.
                    userRepository.submitLogin(it, name, toGateway(gateway))
                    if (gateway == "SMS") {
                        analytics.track(AccountSetupAnalytics.trackSmsResent())
                    } else {
                        analytics.track(AccountSetupAnalytics.trackWhatsResent())
                    }
                    startResendTimer()
                } else
                    FirebaseCrashlytics.getInstance().recordException(Exception("$localClassName, PhoneNumber weak reference npe"))
            }
        }

        // Each input follows the same pattern: one character appends it and moves focus to the
        // next input, and an emptied input drops the last digit from codeBuilder.
        codeOne.addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (codeOne.getText().length == 1) {
                    appendAndAdvance(codeOne, codeTwo)
                } else {
                    deleteLastDigit()
                }
            }
        })

        // On Delete key-up, focus moves back one input. Returning false lets the key still reach
        // the input's default handling, which empties it.
        codeTwo.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                moveFocus(codeTwo, codeOne)
            }
            false
        }

        codeTwo.addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (codeTwo.getText().length == 1) {
                    appendAndAdvance(codeTwo, codeThree)
                } else {
                    deleteLastDigit()
                }
            }
        })

        codeThree.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                moveFocus(codeThree, codeTwo)
            }
            false
        }

        codeThree.addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (codeThree.getText().length == 1) {
                    appendAndAdvance(codeThree, codeFour)
                } else {
                    deleteLastDigit()
                }
            }
        })

        codeFour.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                moveFocus(codeFour, codeThree)
            }
            false
        }

        codeFour.addInputTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // The last input does not move focus. It appends its digit, shows the loading view
                // and sends the whole built code; name may be null.
                if (codeFour.getText().length == 1) {
                    phoneNumber?.let {
                        codeBuilder.append(codeFour.getText())
                        loading.visibility = View.VISIBLE
                        presenter.registerLead(it, codeBuilder.toString(), name)
                    }

                } else {
                    deleteLastDigit()
                }
            }
        })
    }

    /**
     * On app start listen for the sms code
     */
    private fun registerSmsReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        // The receiver forwards the system consent intent; launching it lets the user approve
        // sharing the message, whose text returns in consentLauncher.
        smsBroadcastReceiver.smsBroadcastReceiverListener = (object :
            SmsBroadcastReceiver.SmsRetrieverListener {
            override fun onConsentIntent(consentIntent: Intent?) {
                consentIntent?.let { intent -> consentLauncher.launch(intent) }
            }

            // A consent timeout is ignored; the user can still type the code or use resend.
            override fun onTimeout() {
            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From API 33 a runtime receiver must declare itself exported or not. SEND_PERMISSION
        // limits delivery to senders holding that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Register an activity result to get the code from the SMS message
     */
    private val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Reached only when the user approved sharing; a missing message or one without
                // four consecutive digits leaves the inputs untouched.
                val rawMessage = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val code = rawMessage?.let { extractCode(it) }
                if (code != null) {
                    // Filling the inputs fires their watchers, so the fourth digit submits the
                    // code just as typing would.
                    clearCodeInputs()
                    codeOne.setText(code[0].toString())
                    codeTwo.setText(code[1].toString())
                    codeThree.setText(code[2].toString())
                    codeFour.setText(code[3].toString())
                }
            }
        }

    private fun extractCode(message: String): String? {
        // Returns the first run of four consecutive digits, so "Your code is 4821." gives "4821"
        // and "123456" gives "1234"; a message without one gives null.
        return Regex("(\\d{4})").find(message)?.value
    }

    /**
     * Also makes the cursor visible in the input that now has focus.
     */
    private fun moveFocus(from: DSInputView, to: DSInputView) {
        from.clearFocus()
        to.requestFocus()
        to.isCursorVisible = true
    }

    private fun showResendLabel(
        @StringRes
        textRef: Int,
        time: String?
    ) {
        // With a time the string resource is formatted with it, for example "00:45"; without one
        // the resource is used as is.
        time?.let {
            codeNotReceived.text = getString(textRef, it)
        } ?: run {
            codeNotReceived.text = getString(textRef)
        }
    }

    private fun observeViewModel() {
        // A successful registration emits user data. The user id is set only when present, the
        // mapped user is stored for analytics, and then the address fetch starts.
        presenter.getUserData().observe(this) { user ->
            user?.id?.let { userId ->
                analytics.setUserId(userId)
            }
            analytics.setUser(UserUIModel.mapResponse(user))
            onVerificationSuccess()
        }

        presenter.loading.observe(this) { isLoading ->
            setLoading(isLoading)
        }

        // The message content is not shown. Any error tracks an invalid code per gateway, shows
        // the incorrect-code snackbar and marks all four inputs as errors.
        presenter.errorMessage.observe(this) {
            if (gateway == "SMS") {
                analytics.track(AccountSetupAnalytics.trackSmsInvalid())
            } else {
                analytics.track(AccountSetupAnalytics.trackWhatsInvalid())
            }
            GasSnackbarBuilder(rootView)
                .setTitle(getString(R.string.incorrect_code))
                .setType(Severity.ERROR)
                .setButtonTitle(getString(R.string.of_course))
                .setAnchorView(buttonAdvance)
                .show()
            setCodeStatus(error = true)
        }

        // The address (null while the user has none) arrives after a successful verification. With
        // a reseller it opens the revision screen for it; otherwise it opens the home screen. Both
        // clear the back stack and finish with RESULT_OK.
        presenter.getAddressData().observe(this) { address: AddressUIModel? ->
            loginEventBus.post(BusEvent(EventType.UPDATE_MENU))
            address?.let {
                addressStore.saveAddress(it)
                UserUIModel.setAddressUIModel(it)
            }
            reseller?.let {
                startActivityAndOverride(
                    this,
                    RevisionNavigation.buildRevisionIntent(
                        this,
                        it,
                    ).withClearTopFlags()
                )
                // Clearing reseller means a later address emission takes the home path instead of
                // reopening the revision screen.
                reseller = null
                setResult(Activity.RESULT_OK)
                finish()
            } ?: run {
                startActivityAndOverride(
                    context = this,
                    intent = createIntent(this).withClearTopFlags()
                )
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showFormattedPhone() {
        // Each # in the mask takes one digit of the phone; with a null phone the label keeps its
        // layout text.
        val phoneMasked = phoneNumber?.applyMask("(##) # ####-####")

        phoneMasked?.let {
            tvPhoneNumber.text = phoneMasked
        }
    }

    private fun startResendTimer() {
        // Only the first call builds the timer; every call, including each resend, starts the
        // countdown from 60 seconds again.
        if (!::timer.isInitialized) {
            // Runs 60000 ms with a tick every 1000 ms. The onTick value is milliseconds remaining:
            // 45000 gives 45 and "00:45", and 9000 gives 9 and "00:09" after zero-padding.
            timer = object : CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    // When the countdown ends, the label shows "1:00" and the resend button
                    // becomes visible.
                    showResendLabel(
                        R.string.sms_code_resend_label,
                        "1:00"
                    )
                    setResendVisible(true)
                }

                override fun onTick(seconds: Long) {
                    setResendVisible(false)
                    val second = (seconds / 1000)
                    showResendLabel(
                        R.string.sms_code_resend_timer,
                        "00:" + if (second >= 10) second else "0$second"
                    )
                }
            }
        }
        timer.start()
    }

    private fun showCodeSentMessage() {
        GasSnackbarBuilder(rootView)
            .setTitle(getString(R.string.code_send_for_sms, gateway?.let {
                // "WHATSAPP" becomes "Whatsapp" through lowercasing and capitalizing; other values
                // are uppercased, so "sms" becomes "SMS". A null gateway passes null into the
                // format.
                if (it == "WHATSAPP") it.toLowerCase()
                    .capitalize() else it.toUpperCase()
            }))
            .setType(Severity.SUCCESS)
            .setAnchorView(buttonAdvance)
            .show()
    }

    /**
     * API call to broadcast that would capture the SMS message (once received)
     * and pre-populates the 4 inputs
     */
    private fun requestSmsConsent() {
        // A null sender means a message from any sender can start the consent prompt.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
    }

    private fun setResendVisible(visible: Boolean) {
        // The resend button and the countdown label are never visible together.
        btnResend.visibility = if (visible) View.VISIBLE else View.GONE
        codeNotReceived.visibility = if (visible) View.GONE else View.VISIBLE
    }

    private fun appendAndAdvance(current: DSInputView, next: DSInputView) {
        // The current input's text is appended before focus moves, so codeBuilder follows input
        // order.
        codeBuilder.append(current.getText())
        current.clearFocus()
        next.requestFocus()
        next.isCursorVisible = true
    }

    /**
     * Set code status to select each number UI
     */
    private fun setCodeStatus(error: Boolean, valid: Boolean = false) {
        // error takes precedence over valid; with both false, all four inputs go back to neutral.
        when {
            error -> {
                codeOne.setErrorStatus()
                codeTwo.setErrorStatus()
                codeThree.setErrorStatus()
                codeFour.setErrorStatus()
            }

            valid -> {
                codeOne.setSuccessStatus()
                codeTwo.setSuccessStatus()
                codeThree.setSuccessStatus()
                codeFour.setSuccessStatus()
            }

            else -> {
                codeOne.setNeutralState()
                codeTwo.setNeutralState()
                codeThree.setNeutralState()
                codeFour.setNeutralState()
            }
        }
    }

    private fun deleteLastDigit() {
        // Drops the final digit, so "482" becomes "48"; on an empty builder nothing changes.
        if (codeBuilder.isNotEmpty()) {
            codeBuilder.setLength(codeBuilder.length - 1)
        } else {
            codeBuilder.clear()
        }
    }

    /**
     * Reset UI state
     */
    private fun clearCodeInputs() {
        // The builder is cleared first; each setText("") then fires a watcher's delete branch,
        // which finds nothing to drop.
        codeBuilder.clear()
        codeOne.setText("")
        codeTwo.setText("")
        codeThree.setText("")
        codeFour.setText("")
    }

    /**
     * Loading also hides the "code not received" label and shows it again afterwards, unless the
     * resend button is visible.
     */
    private fun setLoading(isLoading: Boolean) {
        loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // With loading on the label is hidden. With loading off it shows again only while the
        // resend button is hidden, since both share that area.
        codeNotReceived.visibility = if (isLoading || btnResend.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Marks the code as valid and fetches the user's address
     */
    private fun onVerificationSuccess() {
        if (gateway == "SMS") {
            analytics.track(AccountSetupAnalytics.trackSmsValidated())
        } else {
            analytics.track(AccountSetupAnalytics.trackWhatsValidated())
        }
        // The screen marks the inputs valid and shows loading until the address observer navigates
        // away.
        buttonAdvance.isEnabled = true
        setCodeStatus(error = false, valid = true)
        KeyboardUtils.hideKeyboard(this)
        loading.visibility = View.VISIBLE
        presenter.getAddress()
    }

    companion object {
        /**
         * Intent extra keys read by the lazy properties; IS_FROM_LOGIN_EXTRA defaults to false
         * when absent.
         */
        const val IS_FROM_LOGIN_EXTRA = "IS_FROM_LOGIN_EXTRA"
        const val NAME_EXTRA = "NAME_EXTRA"
        const val PHONE_EXTRA = "PHONE_EXTRA"
        const val GATEWAY_EXTRA = "GATEWAY_EXTRA"
    }
}
