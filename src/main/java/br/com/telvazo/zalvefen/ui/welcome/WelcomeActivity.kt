/*
 * Shows a welcome screen whose start button records an account-setup start event through the
 * injected tracker, then opens the onboarding auth screen for a result. When that screen returns
 * RESULT_OK, this activity finishes; any other result code leaves the welcome screen open.
 */
package br.com.telvazo.zalvefen.ui.welcome

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.AccountSetupAnalytics
import app.onboarding.nav.OnboardingAuthIntents
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import databinding.ActivityWelcomeBinding
import org.koin.android.ext.android.inject
import tracking.TrackerComposite

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Koin resolves this lazily, on first access in handleStartClick.
     */
    private val viewModel: TrackerComposite by inject()
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; every returned result goes to handleResult.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> handleResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    private fun handleStartClick(view: View) {
        viewModel.track(AccountSetupAnalytics.trackStart())
        launchNextScreen()
    }

    private fun setupListeners() {
        with(binding) {
            startButton.setOnClickListener { view: View -> handleStartClick(view) }
        }
    }

    private fun launchNextScreen() {
        activityLauncher.launch(OnboardingAuthIntents.buildAuthIntent(this))
    }

    private fun handleResult(activityResult: ActivityResult) {
        val isSuccess = activityResult.resultCode == RESULT_OK
        if (isSuccess) {
            finish()
        }
    }
}
