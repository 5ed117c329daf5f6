/*
 * Shows a user's name, email and phone and opens a separate screen to edit each one or to remove
 * the account. The view model's user LiveData fills the text fields, and load() runs on every
 * resume, so values changed elsewhere are fetched again when this screen comes back. All launched
 * screens share one request code, and any RESULT_OK returned under it shows a success snackbar.
 */
package br.com.telvazo.zalvefen.ui.profile

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import changeemail.createChangeEmailIntent
import changename.createChangeNameIntent
import app.profile.changephone.buildChangePhoneIntent
import extensions.startActivityWithTransition
import kotlinx.android.synthetic.main.activity_profile.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.ProfileViewModel
import app.ui.profile.createIntent
import app.res.dimen.GasSnackbarBuilder
import status.Severity
import app.ui.style.ToolbarStyle

class ProfileActivity : BaseActivity() {

    companion object {
        /**
         * Shared by all four launches, so onActivityResult cannot tell which screen returned, and
         * any successful one produces the same message.
         */
        private const val REQUEST_PROFILE_CODE = 123
    }

    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The observer is registered once here; every later load in onResume pushes its user
        // through it rather than setting fields directly.
        observeViewModel()
        setupListeners()
    }

    private fun onEditNameClick(view: View) {
        AnalyticsTracker.trackClick(view)
        // The currently shown value is passed along so the edit screen starts from it; an empty
        // field gives an empty string, not null.
        startActivityWithTransition(
            activity = this,
            intent = createChangeNameIntent(editName.text.toString()),
            requestCode = REQUEST_PROFILE_CODE
        )
    }

    private fun onEditEmailClick(view: View) {
        AnalyticsTracker.trackClick(view)
        startActivityWithTransition(
            activity = this,
            intent = createChangeEmailIntent(this, editEmail.text.toString()),
            requestCode = REQUEST_PROFILE_CODE
        )
    }

    private fun onEditPhoneClick(view: View) {
        AnalyticsTracker.trackClick(view)
        startActivityWithTransition(
            activity = this,
            intent = buildChangePhoneIntent(editPhone.text.toString()),
            requestCode = REQUEST_PROFILE_CODE
        )
    }

    private fun onRemoveAccountClick(view: View) {
        AnalyticsTracker.trackClick(view)
        startActivityWithTransition(
            activity = this,
            intent = createIntent(),
            requestCode = REQUEST_PROFILE_CODE
        )
    }

    /**
     * A null user clears all three fields, because each safe call yields null text.
     */
    private fun updateUser(user: UserUIModel?) {
        editName.text = user?.name
        editPhone.text = user?.phone
        editEmail.text = user?.email
    }

    private fun setupListeners() {
        editNameImage.setOnClickListener {
            onEditNameClick(it)
        }
        editEmailImage.setOnClickListener {
            onEditEmailClick(it)
        }
        editPhoneImage.setOnClickListener {
            onEditPhoneClick(it)
        }
        removeAccountImage.setOnClickListener {
            onRemoveAccountClick(it)
        }
        with(topBar) {
            // The back icon only delegates to onBackPressed, so it acts like the system back key.
            setupLeftButton(
                leftIconType = ToolbarStyle.Back,
                onClick = {
                    onBackPressed()
                }
            )
        }
    }

    private fun observeViewModel(){
        viewModel.user.observe(this) {
            updateUser(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from an edit screen (after
        // onActivityResult), so saved changes show up without reading the result data.
        viewModel.load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The returned data is ignored. For example, code 123 with RESULT_OK shows the message,
        // but 123 with RESULT_CANCELED or any other code shows nothing.
        if (requestCode == REQUEST_PROFILE_CODE && resultCode == Activity.RESULT_OK) {
            GasSnackbarBuilder(rootView)
                .setType(Severity.SUCCESS)
                .setMessage(getString(R.string.success_change))
                .show()
        }
    }
}
