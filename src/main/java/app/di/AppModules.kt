/*
 * Builds the Koin dependency graph as two modules: servicesModule holds shared singletons
 * (Firebase clients, the repository, stores and helpers) plus one per-call factory, and
 * viewModelsModule holds the view model builders. Each get() is resolved by the parameter type it
 * fills, so declaration order inside a module does not matter. Types asked for here but not
 * declared, such as the use cases, PreferencesHelper and Context, must be provided by another
 * module loaded into the same container, or resolution fails when that builder runs. Singletons
 * such as AddressStore carry state between every view model that receives them.
 */
package app.di

import addname.AddNameLeadViewModel
import app.address.ChooseAddressViewModel
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.banner.BannerClickHandler
import br.com.telvazo.zalvefen.data.remote.firebase.NotificationHelper
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.*
import app.cancellationreason.CancellationReasonViewModel
import changename.ChangeNameViewModel
import app.profile.changephone.ChangePhoneViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfig
import app.confirmphone.ConfirmPhoneViewModel
import app.ui.profile.DeleteAccountViewModel
import events.EventBus
import ui.wallet.extract.WalletBalanceExtractViewModel
import app.address4.ChooseFinishAddressViewModel
import home.HomeViewModel
import app.address.lead.NoResellersViewModel
import maps.DirectionsRouteDrawer
import mgm.MgmViewModel
import app.address5.FinishMyAddressViewModel
import navigation.LoginViewModel
import app.ordercart.OrderCartViewModel
import app.orders.HistoricOrdersViewModel
import app.orderstatus.FakeOrderStatusStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.payment.WalletViewModel
import app.pendingorders.PendingOrdersViewModel
import app.wallet.pix.PixViewModel
import preferences.EmptyStateViewModel
import preferences.PreferencesViewModel
import productlist.ProductListViewModel
import app.profile.ChangeEmailViewModel
import profile.ProfileTabViewModel
import profile.ProfileViewModel
import ui.register.RegisterUserViewModel
import app.ui.register.RegisterViewModel
import repository.Repository
import app.reseller.ChooseResellerViewModel
import app.ui.address.SelectMyAddressViewModel
import app.splash.SplashViewModel
import app.ui.AddressStore
import ui.trackingorder.viewmodel.TrackingOrderViewModel
import auth.AuthService
import session.SessionManager
import sms.SmsCodeStore
import tracking.TrackingHelper

/**
 * Each single is built lazily on first lookup and the same instance is then handed to every later
 * caller in this container.
 */
val servicesModule = module {

    // The constructor argument is looked up by its declared type when the manager is first
    // requested.
    single { PushEventManager(get()) }
    single { Repository() }
    single { FakeOrderStatusStore() }

    // RemoteConfig is an import alias for FirebaseRemoteConfigSettings, so this registers a
    // settings object with the builder's default values.
    single {
        RemoteConfig.Builder()
            .build()
    }

    // getInstance already returns Firebase's process-wide instance, and wrapping it lets
    // constructors receive it through get().
    single {
        FirebaseCrashlytics.getInstance()
    }

    single { FirebaseAuth.getInstance() }

    // The one AddressStore is shared by RegisterViewModel and ProductListViewModel below, so an
    // address written through one is seen by the other.
    single { AddressStore(get()) }

    single { EventBus() }

    // Being a factory, this is built on every lookup with the activity passed then, so each
    // caller gets a handler for its own activity.
    factory { (activity: AppCompatActivity) ->
        BannerClickHandler(activity)
    }

    single {
        NotificationHelper(get())
    }

    single {
        DirectionsRouteDrawer()
    }

    // Sign-up and login: the session (OnboardingAuthActivity), the WhatsApp zero-tap handshake
    // (LoginActivity) and the code store ReceiveCodeActivity fills (as otp.CodeHandler) and
    // RegisterActivity reads.
    single { SessionManager.get() }
    single { AuthService() }
    // Since this is a single, the code written by one screen is held in the same instance another
    // screen reads.
    single { SmsCodeStore() }

    // TrackingHelper gets its single dependency resolved by type like the other helpers.
    single { TrackingHelper(get()) }
}

/**
 * Entries declared with viewModel are tied to the Android ViewModel lifecycle, so a screen keeps
 * the same instance across configuration changes and gets a fresh one for a new owner.
 */
val viewModelsModule = module {

    // Bare get() calls take their type from each constructor parameter in turn, so changing the
    // constructor's parameter types changes what is injected here.
    viewModel {
        HomeViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        ChooseResellerViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The typed locals are resolved independently, so their line order is free. The constructor
    // order is what counts: getOrderSummaryUseCase goes second even though it is fetched fourth.
    viewModel {
        val createOrderUseCase: CreateOrderUseCase = get()
        val addCouponUseCase: AddCouponUseCase = get()
        val addGiftCardUseCase: AddGiftCardUseCase = get()
        val getOrderSummaryUseCase: GetOrderSummaryUseCase = get()
        val getAdditionalOffersUseCase: GetAdditionalOffersUseCase = get()
        val getPaymentMethodsUseCase: GetPaymentMethodsUseCase = get()
        val crashlytics: FirebaseCrashlytics = get()
        OrderCartViewModel(
            createOrderUseCase,
            getOrderSummaryUseCase,
            getAdditionalOffersUseCase,
            addCouponUseCase,
            addGiftCardUseCase,
            getPaymentMethodsUseCase,
            crashlytics
        )
    }


    // The arguments are passed in a different order from the one they are fetched in, with
    // rateOrderUseCase first, matching the constructor rather than the lines above.
    viewModel {
        val getOrderUseCase: GetOrderUseCase = get()
        val rateOrderUseCase: RateOrderUseCase = get()
        val bannerV3UseCase: BannerV3UseCase = get()
        val confirmDeliveryUseCase: ConfirmDeliveryUseCase = get()
        TrackingOrderViewModel(rateOrderUseCase, getOrderUseCase, bannerV3UseCase, confirmDeliveryUseCase)
    }

    viewModel {
        CancellationReasonViewModel(get(), get())
    }

    viewModel {
        val getAllAddressesUseCase: GetAllAddressesUseCase = get()
        val updateAddressUseCase: UpdateAddressUseCase = get()
        val deleteAddressUseCase: DeleteAddressUseCase = get()
        // Context has to be registered in the container for this lookup to succeed.
        val context: Context = get()
        ChooseAddressViewModel(
            getAllAddressesUseCase,
            deleteAddressUseCase,
            updateAddressUseCase,
            context
        )
    }

    viewModel {
        SplashViewModel(get(), get())
    }

    viewModel {
        LoginViewModel(get(), get(), get())
    }

    viewModel {
        RegisterUserViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The store here is the shared AddressStore singleton, not a copy for this view model.
    viewModel {
        val prefs: PreferencesHelper = get()
        val singInUseCase: SingInUseCase = get()
        val singUpUseCase: SingUpUseCase = get()
        val getPrincipalAddressUseCase: GetPrincipalAddressUseCase = get()
        val store: AddressStore = get()
        RegisterViewModel(
            singInUseCase,
            singUpUseCase,
            prefs,
            getPrincipalAddressUseCase,
            store
        )
    }

    // addLeadUseCase and updateLeadUseCase are both passed, with prefs placed between them in the
    // constructor call.
    viewModel {
        val prefs: PreferencesHelper = get()
        val addLeadUseCase: AddLeadUseCase = get()
        val updateLeadUseCase: UpdateLeadUseCase = get()
        FinishMyAddressViewModel(
            addLeadUseCase,
            prefs,
            updateLeadUseCase
        )
    }

    // This uses the same UpdateLeadUseCase type as FinishMyAddressViewModel, with the use case
    // passed before prefs.
    viewModel {
        val prefs: PreferencesHelper = get()
        val updateLeadUseCase: UpdateLeadUseCase = get()
        AddNameLeadViewModel(updateLeadUseCase, prefs)
    }

    viewModel {
        NoResellersViewModel(get())
    }

    viewModel {
        SelectMyAddressViewModel(get())
    }

    // Fetched banner, product, pending, address and prefs, then passed with pendingOrdersUseCase
    // first and the shared AddressStore last.
    viewModel {
        val bannerV3UseCase: BannerV3UseCase = get()
        val productUseCase: ProductUseCase = get()
        val pendingOrdersUseCase: PendingOrdersUseCase = get()
        val getPrincipalAddressUseCase: GetPrincipalAddressUseCase = get()
        val prefs: PreferencesHelper = get()
        val store: AddressStore = get()
        ProductListViewModel(
            pendingOrdersUseCase,
            productUseCase,
            bannerV3UseCase,
            getPrincipalAddressUseCase,
            prefs,
            store
        )
    }

    viewModel {
        HistoricOrdersViewModel(get())
    }

    viewModel {
        PendingOrdersViewModel(get())
    }

    // The update use case is passed before the create use case, the reverse of the order they are
    // fetched in.
    viewModel {
        val createAddressUseCase: CreateAddressUseCase = get()
        val updateAddressUseCase: UpdateAddressUseCase = get()
        val addLeadAddressUseCase: AddLeadAddressUseCase = get()
        val prefs: PreferencesHelper = get()
        ChooseFinishAddressViewModel(
            updateAddressUseCase,
            createAddressUseCase,
            addLeadAddressUseCase,
            prefs
        )
    }

    viewModel {
        ChangeEmailViewModel(
            get(),
            get()
        )
    }

    viewModel {
        ChangeNameViewModel(
            get(),
            get()
        )
    }

    // The use case comes first and prefs second, matching the constructor's parameter order.
    viewModel {
        val prefs: PreferencesHelper = get()
        val profileUpdateChangeNumberUseCase: ProfileUpdateChangeNumberUseCase = get()
        ChangePhoneViewModel(
            profileUpdateChangeNumberUseCase,
            prefs
        )
    }

    viewModel {
        DeleteAccountViewModel(
            get(),
            get()
        )
    }


    viewModel {
        ConfirmPhoneViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel { ProfileViewModel(get(), get()) }
    // A factory builds a new instance on every lookup and it is not kept in a ViewModelStore,
    // unlike the viewModel entries around it.
    factory { ProfileTabViewModel() }

    viewModel {
        PreferencesViewModel(get())
    }
    // Eight positional lookups, each resolved from the constructor parameter type at the same
    // position.
    viewModel {
        WalletViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel {
        PixViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel {
        MgmViewModel(get())
    }

    viewModel {
        WalletBalanceExtractViewModel(get())
    }

    // This takes no dependencies but is still registered as a viewModel, so it is retained with
    // its owner like the others.
    viewModel {
        EmptyStateViewModel()
    }
}
