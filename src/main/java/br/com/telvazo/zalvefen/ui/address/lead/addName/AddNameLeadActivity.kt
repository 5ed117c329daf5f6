/*
 * Takes a name for a lead and sends it through AddNameLeadViewModel. onCreate inflates the layout,
 * wires the register and back buttons, then observes the view model's two LiveData streams. A
 * register click with non-empty input calls updateLead. Each lead update then opens the screen
 * built by createIntent, passing the address from the intent.
 */
package br.com.telvazo.zalvefen.ui.address.lead.addName

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import app.ids.ViewIds
import app.ui.extensions.showErrorToast
import app.ui.extensions.startActivityWithTransition
import addname.AddNameLeadViewModel
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import home.createIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Collects the user's name during the lead flow.
 */
class AddNameLeadActivity : BaseActivity() {
    
    /**
     * Read lazily, on the first register click; the "lead_id" extra must be present, since casting
     * a missing (null) extra to String throws.
     */
    private val leadId: String by lazy { intent.getStringExtra("lead_id") as String }
    /**
     * Read only when a lead update arrives; the "address_lead" extra must be present or the !!
     * throws.
     */
    private val addressUIModel: AddressUIModel by lazy { intent.getParcelableExtra<AddressUIModel>("address_lead")!! }
    private val preferencesHelper: PreferencesHelper by inject()
    private val addNameViewModel: AddNameLeadViewModel by viewModel()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_name_lead)
        
        setupClickListeners()
        observeViewModel()
    }
    
    private fun setupClickListeners() {
        findViewById<DSButton>(ViewIds.buttonRegister).setOnClickListener { onRegisterClick() }
        findViewById<AppCompatImageView>(ViewIds.back).setOnClickListener { onBackClick() }
    }
    
    private fun onRegisterClick() {
        // Only an empty field is rejected; text made only of spaces passes.
        if (findViewById<DSInputView>(ViewIds.dsInputUserName).text.isNotEmpty()) {
            val userModel = preferencesHelper.userUIModel
            // Sets the name on the cached user model only when one exists; with no stored user
            // this step is skipped.
            userModel?.name = findViewById<DSInputView>(ViewIds.dsInputUserName).text
            addNameViewModel.updateLead(id = leadId, name = findViewById<DSInputView>(ViewIds.dsInputUserName).text)
        } else {
            showErrorToast(resources.getString(R.string.all_fields_has_content))
        }
    }

    private fun onBackClick() = onBackPressed()
    
    private fun observeViewModel() {
        // The UpdateLeadUiModel payload is not used; any emission moves the flow forward.
        addNameViewModel.leadUpdates.observe(this) { leadUpdate ->
            onLeadUpdated(leadUpdate)
        }
        
        addNameViewModel.loading.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }
    }

    private fun onLeadUpdated(leadUpdate: UpdateLeadUiModel) {
        startActivityWithTransition(
            createIntent(this, addressUIModel)
        )
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Hides the progress bar whenever the view model reports not loading.
        findViewById<ProgressBar>(ViewIds.progress).isGone = !isLoading
    }
}
