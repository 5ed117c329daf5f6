/*
 * Lets the user edit an email address, send it through ChangeEmailViewModel, and close the screen
 * with RESULT_OK once the view model reports the update. onCreate inflates the layout and prefills
 * the input from the "EMAIL_EXTRA" intent string. It then subscribes to the result and loading
 * streams before wiring the confirm button and the back arrow. Validation happens locally in
 * onConfirmClick, so only an address that passes ValidationUtils.isEmailValid reaches
 * viewModel.updateEmail.
 */
package br.com.telvazo.zalvefen.ui.profile.changeEmail

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import app.profile.ChangeEmailViewModel
import app.ui.extensions.ValidationUtils
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class ChangeEmailActivity : BaseActivity() {

    /**
     * Read lazily on first use in onCreate, when the intent is available; null when the caller
     * passed no such extra.
     */
    private val emailExtra: String? by lazy {
        intent.getStringExtra("EMAIL_EXTRA")
    }

    private val viewModel: ChangeEmailViewModel by viewModel()

    private fun onConfirmClick(view: View) {
        findViewById<DSInputView>(ViewIds.inputEmail).apply {
            clearFocus()
            // Branch order matters: a blank or whitespace-only entry gets the required-field error
            // and never reaches isEmailValid or the view model.
            when {
                text.isBlank() -> setErrorStatus(getString(R.string.error_email))

                ValidationUtils.isEmailValid(text) -> {
                    setSuccessStatus(getString(R.string.success_email))
                    viewModel.updateEmail(text)
                }

                else -> {
                    // The top bar belongs to the activity layout, not to the input view
                    this@ChangeEmailActivity.findViewById<DSTopBar>(ViewIds.topBar).requestFocus()
                    setErrorStatus(getString(R.string.error_email_invalid))
                }
            }
        }
    }

    /**
     * Any value emitted on updateResult ends the screen with RESULT_OK for the calling activity;
     * the response fields are not inspected here.
     */
    private fun onEmailUpdated(response: UpdateAboutResponse) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onLoadingChanged(loading: Boolean) {
        // Shows the progress bar for every true emission on loading and hides it for every false
        // one.
        findViewById<ProgressBar>(ViewIds.progress).isVisible = loading
    }

    private fun setupViews() {
        findViewById<AppCompatButton>(ViewIds.buttonChangeEmail).setOnClickListener(::onConfirmClick)

        findViewById<DSTopBar>(ViewIds.topBar).apply {
            setupLeftButton(ToolbarStyle.Back.instance, { onBackPressed() })
        }
    }

    private fun observeViewModel() {
        viewModel.updateResult.observe(this, ::onEmailUpdated)
        viewModel.loading.observe(this, ::onLoadingChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)

        // When the extra is missing, the input keeps whatever the layout defines.
        emailExtra?.let {
            findViewById<DSInputView>(ViewIds.inputEmail).setText(it)
        }

        // Both observers use the activity as lifecycle owner, so their callbacks are tied to this
        // screen's lifecycle.
        observeViewModel()
        setupViews()
    }
}
