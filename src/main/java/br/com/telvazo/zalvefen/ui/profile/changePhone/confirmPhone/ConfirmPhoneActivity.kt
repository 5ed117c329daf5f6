/*
 * Confirms a phone number with a four-digit code typed into four single-character fields, then
 * asks a view model to validate it. Each field's text watcher appends its digit to a shared buffer
 * or trims the buffer, and it moves focus forward. The fourth digit, or the advance button, sends
 * the buffer for validation. View model emissions drive the loading state, the error styling, the
 * resend notice and finishing with RESULT_OK. A reusable one-minute countdown hides the resend
 * action until it ends.
 */
package br.com.telvazo.zalvefen.ui.profile.changePhone.confirmPhone

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import extensions.applyMask
import kotlinx.android.synthetic.main.activity_confirm_phone.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarBuilder
import status.Severity
import app.ui.KeyboardUtils
import app.confirmphone.ConfirmPhoneViewModel

/**
 * Reads the phone, gateway and update flag from the launching intent, so the caller must supply
 * PHONE_EXTRA and GATEWAY_EXTRA.
 */
class ConfirmPhoneActivity : BaseActivity() {

    /**
     * Read from the intent on first access; the !! throws if the extra is absent, and
     * showSmsSentMessage in onCreate already touches gateway.
     */
    private val phone: String by lazy {
        intent.getStringExtra("PHONE_EXTRA")!!
    }
    private val gateway: String by lazy {
        intent.getStringExtra("GATEWAY_EXTRA")!!
    }
    /**
     * Picks which view model call verifyCode makes; it defaults to false when the extra is
     * missing.
     */
    private val isUpdate: Boolean by lazy {
        intent.getBooleanExtra("IS_UPDATE", false)
    }

    /**
     * Digits entered so far, shared by all four watchers; the advance button is enabled only when
     * it holds exactly four characters.
     */
    private val smsBuffer = StringBuilder()

    private val viewModel: ConfirmPhoneViewModel
            by viewModel()

    /**
     * Created once by startResendTimer and reused on later resends, so it must be checked with
     * isInitialized before use.
     */
    lateinit var timer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the calls below, because they reach views through the synthetic layout
        // accessors.
        setContentView(R.layout.activity_confirm_phone)

        showSmsSentMessage()
        startResendTimer()
        setupListeners()
        observeViewModel()
        showSubtitle()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone; the
        // timer may never have been created.
        if (::timer.isInitialized) timer.cancel()
        super.onDestroy()
    }

    /**
     * A null time loads the string without format arguments.
     */
    private fun showResendLabel(textId: Int, time: String?) {
        if (time != null) {
            resend.text = getString(textId, time)
        } else {
            resend.text = getString(textId)
        }
    }

    private fun moveFocus(from: EditText, to: EditText) {
        from.clearFocus()
        to.requestFocus()
        to.isCursorVisible = true
    }

    private fun setupListeners() {
        arrowBack.setOnClickListener {
            onBackPressed()
        }

        resendNew.setOnClickListener {
            viewModel.resend(phone, gateway)
            startResendTimer()
        }

        // A field changing to one character appends a digit and advances focus; any other length,
        // such as clearing to empty, trims one character from the buffer.
        codeOne.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (codeOne.length() == 1) appendDigit(codeOne, codeTwo)
                else deleteLastDigit()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // On key release, Delete moves focus back one field. Returning false still lets the field
        // handle the key itself.
        codeTwo.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_DEL
            ) {
                moveFocus(codeTwo, codeOne)
            }

            false
        }

        codeTwo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (codeTwo.length() == 1) appendDigit(codeTwo, codeThree)
                else deleteLastDigit()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        codeThree.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_DEL
            ) {
                moveFocus(codeThree, codeTwo)
            }

            false
        }

        codeThree.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (codeThree.length() == 1) appendDigit(codeThree, codeFour)
                else deleteLastDigit()
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        codeFour.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_DEL
            ) {
                moveFocus(codeFour, codeThree)
            }

            false
        }

        codeFour.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The last field has nowhere to move focus, so a digit here appends to the buffer
                // and triggers validation at once.
                if (codeFour.length() == 1) {
                    smsBuffer.append(codeFour.text.toString())
                    verifyCode()
                } else {
                    deleteLastDigit()
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Hides the keyboard before validating so that the loading indicator and error feedback
        // are not covered.
        buttonAdvance.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            verifyCode()
        }
    }

    /**
     * Trims one character regardless of which field was cleared. For example, a buffer of "123"
     * becomes "12", and the button is disabled. When the buffer is already empty, clear changes
     * nothing.
     */
    private fun deleteLastDigit() {
        if (smsBuffer.isNotEmpty()) smsBuffer.setLength((smsBuffer.length - 1))
        else smsBuffer.clear()

        buttonAdvance.isEnabled = smsBuffer.length == 4
    }

    /**
     * Example: with "1" buffered, typing 2 in codeTwo makes the buffer "12" and moves focus to
     * codeThree; the button stays disabled until the length reaches 4.
     */
    private fun appendDigit(from: EditText, to: EditText) {
        smsBuffer.append(from.text.toString())
        from.clearFocus()
        to.requestFocus()
        to.isCursorVisible = true

        buttonAdvance.isEnabled = smsBuffer.length == 4
    }

    /**
     * Sends whatever the buffer holds; the button state is recomputed first so it matches the
     * current length.
     */
    private fun verifyCode() {
        buttonAdvance.isEnabled = smsBuffer.length == 4

        // The update flag chooses between validateSmsAndUpdate and validateSms, and both are given
        // the same phone and code.
        if (isUpdate) {
            viewModel.validateSmsAndUpdate(
                phone, smsBuffer.toString()
            )
        } else {
            viewModel.validateSms(phone, smsBuffer.toString())
        }
    }

    /**
     * Keeps exactly one of the resend action and the countdown label visible.
     */
    private fun setResendVisibility(visible: Boolean) {
        resendNew.visibility = if (visible) View.VISIBLE else View.GONE
        resend.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * A 60,000 ms countdown that ticks every 1,000 ms. It is built only on the first call; a later
     * call restarts the same instance from a full minute.
     */
    @SuppressLint("StringFormatInvalid")
    private fun startResendTimer() {
        if (!::timer.isInitialized) {
            timer = object : CountDownTimer(1000 * 60L, 1000) {
                override fun onFinish() {
                    showResendLabel(R.string.sms_code_resend_label, "1:00")
                    setResendVisibility(true)
                }

                override fun onTick(ms: Long) {
                    setResendVisibility(false)
                    // Example: ms = 5,000 gives seconds = 5 and the label "00:05", while 59,000
                    // gives "00:59". The count stays under 60, so the minutes part is always "00".
                    val seconds = ms / 1000
                    showResendLabel(
                        R.string.sms_code_resend_timer,
                        "00:${if (seconds < 10) "0" + seconds else seconds}"
                    )
                }
            }
        }

        // Also runs on every resend tap, which restarts the countdown.
        timer.start()
    }

    private fun observeViewModel() {
        // Any emission finishes the screen; the emitted user value is not read.
        viewModel.user.observe(this, {
            finishWithResult()
        })

        viewModel.loading.observe(this, {
            setLoading(it)
        })

        // The message content is ignored; every field and the error label simply switch to error
        // styling.
        viewModel.errorMessage.observe(this, {
            setCodeErrorState(
                true,
                R.color.error_color,
                R.drawable.backwithborder_error
            )
        })

        viewModel.resendCompleted.observe(this, {
            showSmsSentMessage()
        })
    }

    /**
     * A gateway of "WHATSAPP" is shown as "Whatsapp", and any other value is fully uppercased, so
     * "sms" becomes "SMS".
     */
    private fun showSmsSentMessage() {
        SnackbarBuilder(confirm_phone_root)
            .setTitle(getString(R.string.code_send_for_sms_title))
            .setMessage(
                getString(
                    R.string.code_send_for_sms,
                    if (gateway == "WHATSAPP")
                        gateway.toLowerCase().capitalize()
                    else
                        gateway.toUpperCase()
                )
            )
            .setType(Severity.INFORMATION)
            .show()
    }

    /**
     * Disables the advance button while loading and re-enables it afterwards whatever the buffer
     * length is.
     */
    private fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The countdown label is hidden while loading or while the resend action is showing, so
        // the two never appear together.
        resend.visibility = if (loading || resendNew.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        buttonAdvance.isEnabled = !loading
    }

    /**
     * The visible flag only toggles errorCode; the color and border resources are applied to all
     * four fields either way.
     */
    private fun setCodeErrorState(
        visible: Boolean,
        color: Int,
        border: Int
    ) {
        errorCode.visibility = if (visible) View.VISIBLE else View.GONE

        codeOne.setTextColor(ContextCompat.getColor(this, color))
        codeOne.background = ContextCompat.getDrawable(this, border)

        codeTwo.setTextColor(ContextCompat.getColor(this, color))
        codeTwo.background = ContextCompat.getDrawable(this, border)

        codeThree.setTextColor(ContextCompat.getColor(this, color))
        codeThree.background = ContextCompat.getDrawable(this, border)

        codeFour.setTextColor(ContextCompat.getColor(this, color))
        codeFour.background = ContextCompat.getDrawable(this, border)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showSubtitle() {
        // The formatted number is placed into the subtitle, and the spans below highlight it by
        // character offsets.
        val phoneFormatted = applyMask(phone, "(##) # ####-####")
        val textSubtitle = subTitle

        val subtitleText = SpannableString(
            getString(R.string.subtitle_register, phoneFormatted)
        )

        // The formatted phone starts at a fixed offset inside the subtitle text
        subtitleText.setSpan(
            StyleSpan(Typeface.BOLD),
            47, 47 + phoneFormatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same range as the bold span; a 16-character formatted number covers offsets 47
        // to 63.
        subtitleText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.primary_dark
                )
            ),
            47, 47 + phoneFormatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Assigning the SpannableString keeps the bold and color spans on the highlighted range.
        textSubtitle.text = subtitleText
    }
}
