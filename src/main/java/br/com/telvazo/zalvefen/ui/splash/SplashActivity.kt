/*
 * Holds the system splash screen up, checks for a forced update, then lets the view model validate
 * the stored token and routes the user from the result. A valid token leads either to a
 * push-notification route or to a session check delayed by two seconds, and an invalid one goes
 * home. Login is launched for a result, and order pushes go through the view model's order lookup
 * and then to tracking. Tracking is attached in onCreate and detached in onDestroy, where pending
 * delayed actions are also dropped.
 */
package br.com.telvazo.zalvefen.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.PushNotificationModel
import br.com.telvazo.zalvefen.data.models.PushNotificationType
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import extensions.extractPushNotification
import extensions.startActivityAndOverride
import app.forceupdate.ForceUpdateChecker
import home.createIntent
import intents.createHomeIntent
import ordertracking.createTrackingOrderIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.referral.ReferralData
import app.referral.ReferralListener
import app.splash.SplashViewModel
import storage.LocalStorage
import tracking.TrackingHelper

internal class SplashActivity : BaseActivity(), ReferralListener {

    private val preferencesHelper: PreferencesHelper by inject()

    private val trackingHelper: TrackingHelper by inject()

    private val mainViewModel: SplashViewModel by viewModel()

    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. Only RESULT_OK closes the splash; any other result leaves it open.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The condition always returns true, so the system splash stays visible for as long as
        // this activity shows.
        splashScreen.setKeepOnScreenCondition { true }
        trackingHelper.attach(this)
        trackingHelper.start()
        // fetchToken runs only when no forced update is needed. When an update is forced, nothing
        // here triggers navigation.
        ForceUpdateChecker.checkForUpdate {
            if (it) {
                ForceUpdateChecker.openForceUpdate(this)
            } else {
                mainViewModel.fetchToken()
            }
        }
        observeViewModels()
    }

    private fun observeViewModels() {
        mainViewModel.navigation.observe(this) {
            launchLoginForResult()
        }
        mainViewModel.tokenValid.observe(this) { checkToken ->
            if (checkToken) {
                // Read only when the token is valid. A null result falls back to the delayed
                // session check.
                val pushNotification = extractPushNotification()
                if (pushNotification != null) {
                    handlePushNotification(pushNotification)
                } else {
                    checkSession()
                }
            } else {
                navigateToHome()
            }
        }
        // An order with a null id is ignored, and no screen is opened.
        mainViewModel.orders.observe(this) { orders: OrdersResponseUIModel ->
            orders.id?.let { openOrderDetails(it) }
        }
    }

    private fun handlePushNotification(pushNotification: PushNotificationModel) {
        // A user who is not logged in goes home, even for an order push.
        if (preferencesHelper.isLogged()) {
            when (pushNotification.type) {
                PushNotificationType.ACCEPTED_ORDER_PUSH, PushNotificationType.CANCELED_ORDER_PUSH -> {
                    // A missing order id is sent as an empty string. The answer arrives through
                    // the orders observer, not here.
                    mainViewModel.findOrder(pushNotification.orderId.orEmpty())
                }

                else -> {
                    launchLoginForResult()
                }
            }
        } else {
            navigateToHome()
        }
    }

    override fun onDestroy() {
        // Drops any checkSession action still waiting on its delay, so it cannot navigate or
        // finish after destruction.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        trackingHelper.detach()
    }

    private fun checkSession() {
        // The preferences are read only after the 2000 ms delay. The first two branches launch
        // login and the other two go home. The finish call then closes the splash in every case.
        runDelayed {
            when {
                preferencesHelper.isLogged() -> launchLoginForResult()
                preferencesHelper.userUIModel?.name.orEmpty().isNotEmpty() -> launchLoginForResult()
                preferencesHelper.leadID != null -> navigateToHome()
                else -> navigateToHome()
            }
            finish()
        }
    }

    /**
     * Analytics data is always stored. The coupon is stored in upper case, and only when the
     * content is not null.
     */
    override fun onReferralData(referral: ReferralData) {
        LocalStorage.setAnalyticsData(referral)
        referral.content?.uppercase()?.let {
            LocalStorage.setCouponData(it)
        }
    }

    private fun launchLoginForResult() {
        val intent = createIntent()
        launcher.launch(intent)
    }

    /**
     * Unlike navigateToHome, this does not finish the splash.
     */
    private fun openOrderDetails(orderId: String) {
        startActivityAndOverride(
            this,
            createTrackingOrderIntent(
                this,
                orderId
            )
        )
    }

    private fun navigateToHome() {
        startActivityAndOverride(this, createHomeIntent(this))
        finish()
    }

    /**
     * A null action posts nothing. Posted actions run on the main looper after 2000 ms.
     */
    private fun runDelayed(action: (() -> Unit)?) {
        action?.let {
            delayHandler.postDelayed({
                it.invoke()
            }, 2000)
        }
    }

    companion object
}
