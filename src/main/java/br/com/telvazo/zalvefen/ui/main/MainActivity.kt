/*
 * Hosts the app's main screen: three tabs (home, the mgm fragment and profile) live as fragments
 * in one container and are switched by hiding and showing them from the bottom navigation.
 * Incoming intents, both at launch and later through onNewIntent, go through handleIntent, which
 * resolves deep-link patterns and an optional "MENU" extra into product screens, login or menu
 * actions. Event-bus events reach the same menu handling. Lifecycle callbacks are forwarded to the
 * in-app update manager, and the notification permission result switches push notifications on or
 * off.
 */
package br.com.telvazo.zalvefen.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.telvazo.zalvefen.ui.home.HomeFragment
import br.com.telvazo.zalvefen.ui.mgm.MGMActivity
import br.com.telvazo.zalvefen.ui.profile.ProfileTabFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import c2.MainBinding
import g3.InAppUpdateManager
import home.HomeViewModel
import home.HomeMenuItem
import widgets.FeedbackDialog
import j4.EventBus
import j4.EventType
import org.koin.android.ext.android.getKoin
import app.payment.createWalletCardManagerIntent as createPaymentIntent
import app.orders.historicOrdersIntent as createHistoricOrdersIntent
import app.address.createChooseAddressIntent
import x2.createFaqIntent
import r3.createProfileIntent
import app.onboarding.nav.buildAuthIntent
import app.reseller.createChooseResellerIntent
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkManager
import app.deeplink.DeepLinkRouter
import app.deeplink.DeepLinkPattern
import app.deeplink.DeepLinkExtra
import tracking.TrackerComposite
import storage.LocalStorage
import app.analytics.MgmAnalytics
import df.PushNotifications
import app.viewmodel2.Refreshable
import app.ui.extensions.startActivityWithTransition
import kotlin.LazyThreadSafetyMode

class MainActivity : BaseActivity(), Refreshable {

    /**
     * Lazy, so inflation happens on first use in onCreate, when layoutInflater is available.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainBinding.inflate(layoutInflater) }
    private val homeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<HomeViewModel>() }
    private val preferencesHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<PreferencesHelper>() }
    private val deeplinkManager: DeepLinkManager = DeepLinkRouter()
    private val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<TrackerComposite>() }
    /**
     * These fresh instances are used on a first start; on recreation onCreate replaces them with
     * the fragments the fragment manager restored by tag, so transactions act on attached
     * fragments.
     */
    private var homeFragment = HomeFragment()
    private var mgmActivity = MGMActivity()
    private var profileFragment = ProfileTabFragment.newInstance()
    /**
     * Tracks the visible tab; showFragment hides whatever this points to before showing the next
     * one.
     */
    private var currentFragment: Fragment = homeFragment
    private val fragmentManager: FragmentManager = supportFragmentManager

    init {
        // Hands this activity to the base class as its retry listener; refresh() below is what it
        // offers, re-showing the home tab.
        setRetryListener(this)
    }

    /**
     * Registered as a field so it exists before the activity starts, as AndroidX requires; an OK
     * result from login closes this screen, any other result leaves it open.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            finish()
        }
    }
    /**
     * Used only for MY_ADDRESSES, so the home session reloads after an address is confirmed.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            homeFragment.reloadSession()
        }
    }
    /**
     * Created in onCreate, before onResume, onActivityResult and onDestroy forward to it.
     */
    private lateinit var inAppUpdate: InAppUpdateManager
    /**
     * Never reassigned here, so disable always receives 0.
     */
    private var permissionRequestCode = 0
    /**
     * Set only by showLogoutDialog, which is why onDestroy checks isInitialized first.
     */
    private lateinit var dialog: FeedbackDialog

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Reached from the "MENU" intent extra and from OPEN_MENU events. MGM opens no activity: it
     * selects the mgm tab, so the item listener from setupFragments shows that fragment.
     */
    fun handleMenuOption(item: HomeMenuItem) {
        when (item) {
            HomeMenuItem.PROFILE -> startActivityWithTransition(createProfileIntent())
            HomeMenuItem.ORDERS -> startActivityWithTransition(createHistoricOrdersIntent())
            HomeMenuItem.MY_ADDRESSES -> addressLauncher.launch(createChooseAddressIntent(this, null))
            HomeMenuItem.PAYMENT -> startActivityWithTransition(createPaymentIntent())
            HomeMenuItem.MGM -> {
                analyticsTracker.track(MgmAnalytics.trackMgmMenu())
                binding.bottomNav.selectedItemId = R.id.mgmPage
            }
            HomeMenuItem.FAQ -> startActivityWithTransition(createFaqIntent())
            HomeMenuItem.LOGOUT -> showLogoutDialog()
        }
    }

    override fun refresh() {
        showFragment(homeFragment)
    }

    private fun launchLogin() {
        loginLauncher.launch(buildAuthIntent())
    }

    /**
     * setContentView must run before setupFragments so the container id exists. With a saved
     * state, the restored tab stays visible: if profile was shown, it is the added, unhidden one
     * and becomes currentFragment, with home as the fallback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            showFragment(homeFragment)
            binding.bottomNav.selectedItemId = R.id.homePage
        } else {
            homeFragment = fragmentManager.findFragmentByTag("home") as? HomeFragment ?: homeFragment
            mgmActivity = fragmentManager.findFragmentByTag("mgm") as? MGMActivity ?: mgmActivity
            profileFragment = fragmentManager.findFragmentByTag("profile") as? ProfileTabFragment ?: profileFragment
            currentFragment = listOf<Fragment>(homeFragment, mgmActivity, profileFragment).firstOrNull { it.isAdded && !it.isHidden } ?: homeFragment
        }

        inAppUpdate = InAppUpdateManager(this)
        // setupFragments adds the tabs only when no "home" tag exists, so a restored activity does
        // not get duplicate fragments.
        setupFragments()
        observeViewModels()
        handleIntent(intent)
        subscribeToEvents()
        PushNotifications.instance.register(this)
    }

    private fun startProductScreen(products: List<ProductUIModel>, slug: String? = null) {
        startActivityWithTransition(createChooseResellerIntent(products, slug))
    }

    private fun observeViewModels() {
        // A logout event goes through onBackPressed, which pops a fragment if any are stacked and
        // otherwise closes the screen.
        homeViewModel.getLogoutEvent().observe(this) { onBackPressed() }
        homeViewModel.getProducts().observe(this) {
            // Only the first product is used, with quantity reset to 1; an empty list makes
            // first() throw.
            startProductScreen(listOf(it.first().copy(quantity = 1)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while dismissing is only recorded, so the update manager and event-bus cleanup
        // below still run.
        try {
            if (::dialog.isInitialized && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        inAppUpdate.onDestroy()
        eventBus.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
    }

    /**
     * Tab switches are never added to the back stack, so with no stacked entries Back falls
     * through to the default handling.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of requests not made through the launchers reach the update manager here.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleIntent(intent: Intent?) {
        deeplinkManager.handleIntent(intent, this) { launchLogin() }

        // The result is used without null checks, so later steps work even when the incoming
        // intent is null.
        val intent = DeepLinkHandler.withDeepLinkExtras(intent)

        // Picks the pattern whose string equals the PATTERN extra exactly; with no match the else
        // branch does nothing.
        when (DeepLinkPattern.values().find { it.pattern == intent.getStringExtra(DeepLinkExtra.PATTERN.value) }) {
            DeepLinkPattern.PRODUCT -> {
                // The coupon is stored before the login check, so it is kept even when the user is
                // sent to log in.
                intent.getStringExtra(DeepLinkExtra.COUPON.value)?.let {
                    LocalStorage.setCouponData(it)
                }
                if (preferencesHelper.isLogged()) {
                    // A missing product id becomes an empty id; the reseller id is passed as the
                    // slug.
                    startProductScreen(listOf(ProductUIModel(id = intent.getStringExtra(DeepLinkExtra.PRODUCT_ID.value).orEmpty(), quantity = 1, isFromDeeplink = true)), intent.getStringExtra(DeepLinkExtra.RESELLER_ID.value))
                } else {
                    launchLogin()
                }
            }
            DeepLinkPattern.CART -> {
                intent.getStringExtra(DeepLinkExtra.COUPON.value)?.let {
                    LocalStorage.setCouponData(it)
                }
                if (preferencesHelper.isLogged()) {
                    startProductScreen(listOf(ProductUIModel(id = intent.getStringExtra(DeepLinkExtra.PRODUCT_ID.value).orEmpty(), quantity = 1, isFromDeeplink = true)), intent.getStringExtra(DeepLinkExtra.RESELLER_ID.value))
                } else {
                    launchLogin()
                }
            }
            DeepLinkPattern.RESELLERS -> {
                if (preferencesHelper.isLogged()) {
                    // Unlike PRODUCT and CART, no coupon is stored and no slug is passed.
                    startProductScreen(listOf(ProductUIModel(id = intent.getStringExtra(DeepLinkExtra.PRODUCT_ID.value).orEmpty(), quantity = 1, isFromDeeplink = true)))
                } else {
                    launchLogin()
                }
            }
            DeepLinkPattern.COUPON -> {
                intent.getStringExtra(DeepLinkExtra.COUPON.value)?.let {
                    LocalStorage.setCouponData(it)
                }
            }
            else -> {}
        }
        // createMgmIntent opens this screen on a menu item's tab.
        HomeMenuItem.findByName(intent.getStringExtra("MENU"))?.let { handleMenuOption(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Below API 33 the index is -1, so the result always disables push notifications there.
        val postNotificationsPermissionIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            -1
        }
        // getOrNull covers an interrupted request, which reports empty arrays. Example:
        // permissions [POST_NOTIFICATIONS] with grantResults [GRANTED] gives index 0 and enables
        // push; a result without that permission disables it.
        val isPermissionApproved = postNotificationsPermissionIndex != -1 && grantResults.getOrNull(postNotificationsPermissionIndex) == PackageManager.PERMISSION_GRANTED
        if (isPermissionApproved) {
            PushNotifications.instance.enable(this, true)
            PushNotifications.instance.activate(this)
        } else {
            PushNotifications.instance.disable(applicationContext, permissionRequestCode)
        }
    }

    private fun showLogoutDialog() {
        // Each call replaces the stored dialog; the lambdas read the field when clicked, so they
        // act on the dialog that was last shown.
        dialog = FeedbackDialog(
            context = this,
            title = getString(R.string.logout_dialog_title),
            description = getString(R.string.logout_dialog_description),
            buttonText = getString(R.string.logout_dialog_left_option),
            positiveAction = {
                dialog.dismiss()
            },
            negativeButtonText = getString(R.string.logout_dialog_right_option),
            negativeAction = {
                // onLogoutRequested posts the logoutEvent observed above; logout() alone posts nothing.
                homeViewModel.onLogoutRequested()
            },
            true,
            null,
            true,
            false,
        )
        dialog.show()
    }

    private fun setupFragments() {
        // All three tabs are added in one transaction with mgm and profile hidden, so later
        // switches only hide and show, and each fragment keeps its state.
        if (fragmentManager.findFragmentByTag("home") == null) fragmentManager.beginTransaction().apply {
            add(R.id.fragmentContainer, homeFragment, "home")
            add(R.id.fragmentContainer, mgmActivity, "mgm").hide(mgmActivity)
            add(R.id.fragmentContainer, profileFragment, "profile").hide(profileFragment)
            commit()
        }
        binding.bottomNav.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.homePage -> showFragment(homeFragment)
                R.id.mgmPage -> showFragment(mgmActivity)
                R.id.profilePage -> showFragment(profileFragment)
            }
            // Returning true marks the tapped item selected, even for ids not handled above.
            true
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Allowing state loss lets refresh and bus events switch tabs after state is saved without
        // throwing; a change made then may be lost on recreation.
        fragmentManager.beginTransaction()
            .hide(currentFragment)
            .show(fragment)
            .commitAllowingStateLoss()
        // Updated right after commit, so the next switch hides this fragment; showing the current
        // one again hides and re-shows it, so it stays visible.
        currentFragment = fragment
    }

    private fun subscribeToEvents() {
        eventBus.subscribe(this) {
            when (it.type) {
                EventType.OPEN_MENU -> {
                    // Same lookup as the intent's "MENU" extra; a missing or unknown name matches
                    // nothing and the event is ignored.
                    val item = it.params?.get("MENU")
                    HomeMenuItem.findByName(item)?.let { menu ->
                        handleMenuOption(menu)
                    }
                }
                EventType.UPDATE_PENDING_HOME_ORDERS -> {
                    homeFragment.updatePendingOrders()
                }
                else -> {}
            }
        }
    }
}
