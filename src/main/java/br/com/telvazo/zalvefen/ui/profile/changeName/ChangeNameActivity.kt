/*
 * Lets the user edit a name, send it through ChangeNameViewModel, and finish with RESULT_OK after
 * the view model emits on updateAboutLiveData. onCreate prefills the input from the "NAME_EXTRA"
 * string and subscribes to the result and loading streams. It then wires the save button, ties the
 * button's enabled state to the input through bindButtonEnabled, and sets up the back arrow. Here
 * the only local check is for blank text, so any non-blank value is sent as typed.
 */
package br.com.telvazo.zalvefen.ui.profile.changeName

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import changename.ChangeNameViewModel
import extensions.bindButtonEnabled
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.style.ToolbarStyle

class ChangeNameActivity : BaseActivity() {

    private val nameExtra: String? by lazy {
        intent.getStringExtra("NAME_EXTRA")
    }

    private val viewModel: ChangeNameViewModel by viewModel()

    /**
     * Focus is cleared only in the blank case; non-blank text goes to updateName unchanged,
     * including any surrounding spaces.
     */
    private fun onSaveClick(view: View) {
        findViewById<DSInputView>(ViewIds.inputName).apply {
            if (text.isBlank()) {
                clearFocus()
                setErrorStatus(getString(R.string.error_name))
            } else {
                viewModel.updateName(text)
            }
        }
    }

    /**
     * Any emission counts as success: the field is marked successful just before finish(), and the
     * caller receives RESULT_OK.
     */
    private fun onNameUpdated(response: UpdateAboutResponse) {
        findViewById<DSInputView>(ViewIds.inputName).apply {
            setSuccessStatus()
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onLoadingChanged(loading: Boolean) {
        findViewById<ProgressBar>(ViewIds.progress).isVisible = loading
    }

    private fun setupViews() {
        findViewById<DSButton>(ViewIds.btnChangeName).apply {
            setOnClickListener(::onSaveClick)
        }

        findViewById<DSInputView>(ViewIds.inputName).apply {
            // The button belongs to the activity layout, not to the input view
            val button = this@ChangeNameActivity.findViewById<DSButton>(ViewIds.btnChangeName)
            // The input and the save button are passed to bindButtonEnabled, which decides when
            // the button can be pressed.
            bindButtonEnabled(this, button)
        }

        findViewById<DSTopBar>(ViewIds.topBar).apply {
            setupLeftButton(ToolbarStyle.Back.instance, { onBackPressed() })
        }
    }

    private fun observeViewModel() {
        viewModel.updateAboutLiveData.observe(this, ::onNameUpdated)
        viewModel.loading.observe(this, ::onLoadingChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_name)

        // A missing extra leaves the input as the layout defines it.
        nameExtra?.let {
            val inputName = findViewById<DSInputView>(ViewIds.inputName)
            inputName.setText(it)
        }

        // Observers are registered before the views are wired, in the same order as on the email
        // screen.
        observeViewModel()
        setupViews()
    }
}
