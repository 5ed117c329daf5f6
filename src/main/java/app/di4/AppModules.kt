/*
 * Builds three dependency-injection modules that connect the remote APIs to the rest of the app.
 * networkModule turns a remote-config base URL and an OkHttp client into one Retrofit service per
 * API. dataModule wraps each service in a data source, and adapterModule wraps each data source in
 * a repository registered under an app.api interface. Every block repeats the same steps: build
 * options, take module.rootScope as the qualifier, name the registered class, supply a creation
 * lambda, and pass the result of li.a_2 to declare with module.definitions. Resolution runs from
 * adapterModule down to networkModule, so all three modules must load into one container together
 * with a Context definition.
 */
package app.di4

import android.content.Context
import br.com.telvazo.zalvefen.data.remote.address.AddressApi
import br.com.telvazo.zalvefen.data.remote.address.AddressDataSource
import br.com.telvazo.zalvefen.data.remote.address.AddressSource
import br.com.telvazo.zalvefen.data.remote.banner.BannerApi
import br.com.telvazo.zalvefen.data.remote.banner.BannerDataSource
import br.com.telvazo.zalvefen.data.remote.banner.BannerSource
import br.com.telvazo.zalvefen.data.remote.coupon.CouponApi
import br.com.telvazo.zalvefen.data.remote.coupon.CouponDataSource
import br.com.telvazo.zalvefen.data.remote.coupon.CouponSource
import br.com.telvazo.zalvefen.data.remote.giftCard.GiftCardApi
import br.com.telvazo.zalvefen.data.remote.giftCard.GiftCardDataSource
import br.com.telvazo.zalvefen.data.remote.giftCard.GiftCardSource
import br.com.telvazo.zalvefen.data.remote.login.LoginApi
import br.com.telvazo.zalvefen.data.remote.login.LoginDataSource
import br.com.telvazo.zalvefen.data.remote.login.LoginSource
import br.com.telvazo.zalvefen.data.remote.maps.DirectionsService
import br.com.telvazo.zalvefen.data.remote.mgm.MGMApi
import br.com.telvazo.zalvefen.data.remote.mgm.MGMDataSource
import br.com.telvazo.zalvefen.data.remote.mgm.MGMSource
import br.com.telvazo.zalvefen.data.remote.order.OrderApi
import br.com.telvazo.zalvefen.data.remote.order.OrderDataSource
import br.com.telvazo.zalvefen.data.remote.order.OrderSource
import br.com.telvazo.zalvefen.data.remote.pix.PixApi
import br.com.telvazo.zalvefen.data.remote.pix.PixDataSource
import br.com.telvazo.zalvefen.data.remote.pix.PixSource
import br.com.telvazo.zalvefen.data.remote.products.ProductApi
import br.com.telvazo.zalvefen.data.remote.products.ProductDataSource
import br.com.telvazo.zalvefen.data.remote.products.ProductSource
import br.com.telvazo.zalvefen.data.remote.profile.ProfileApi
import br.com.telvazo.zalvefen.data.remote.profile.ProfileDataSource
import br.com.telvazo.zalvefen.data.remote.profile.ProfileSource
import br.com.telvazo.zalvefen.data.remote.signUp.SingUpApi
import br.com.telvazo.zalvefen.data.remote.signUp.SingUpDataSource
import br.com.telvazo.zalvefen.data.remote.signUp.SingUpSource
import br.com.telvazo.zalvefen.data.remote.tutorial.TutorialApi
import br.com.telvazo.zalvefen.data.remote.tutorial.TutorialDataSource
import br.com.telvazo.zalvefen.data.remote.tutorial.TutorialSource
import br.com.telvazo.zalvefen.data.remote.user.UserApi
import br.com.telvazo.zalvefen.data.remote.user.UserDataSource
import br.com.telvazo.zalvefen.data.remote.user.UserSource
import br.com.telvazo.zalvefen.data.remote.wallet.WalletApi
import br.com.telvazo.zalvefen.data.remote.wallet.WalletDataSource
import br.com.telvazo.zalvefen.data.remote.wallet.WalletSource
import br.com.telvazo.zalvefen.data.util.NetworkClientImpl
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.api.AccountApi
import app.api.AccountInfoApi
import app.api.AddressApi2
import app.api.AuthApi
import app.api.BannerApi2
import app.api.CouponApi2
import app.api.GiftCardApi2
import app.api.MgmApi
import app.api.OrderApi2
import app.api.OrderStatusApi
import app.api.ProductApi2
import app.api.SignUpApi
import app.api.TutorialApi2
import app.api.WalletApi2
import app.data.repository.AddressRepository
import app.data.repository.BannerRepository
import app.data.repository.CouponRepository
import app.data.repository.GiftCardRepository
import app.data.repository.LoginRepository
import app.data.repository.MgmRepository
import app.data.repository.OrderRepository
import app.data.repository.PixRepository
import app.data.repository.ProductRepository
import app.data.repository.ProfileRepository
import app.data.repository.SignUpRepository
import app.data.repository.TutorialRepository
import app.data.repository.UserRepository
import app.data.repository.WalletRepository
import kotlin.reflect.KClass
import li.DefinitionKind
import oi.declare
import oi.definitions
import oi.makeOptions
import oi.rootScope
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * There is no backing field, so every read of baseUrl calls loadBaseUrl again and returns whatever
 * FirebaseRemoteConfig holds at that moment. In this file the only reader is the String definition
 * in networkModule.
 */
val baseUrl: String
    get() = loadBaseUrl()

/**
 * Returns the remote-config string stored under base_url without checking it. A value that
 * Retrofit rejects only surfaces later, as an IllegalArgumentException thrown while a
 * networkModule service is being built from it.
 */
fun loadBaseUrl(): String {
    val string = FirebaseRemoteConfig.getInstance().getString("base_url")
    return string
}

// Each block builds a bean definition and adds it to the module's definition set.
val dataModule = ui.b_2.b { module: Module ->
    run {
        // Every Factory block in this file passes makeOptions(false), and every Single block
        // passes makeOptions(false, false). When adding a block, copy the variant that matches its
        // kind.
        val options1 = module.makeOptions(false)
        // Every block uses the module's rootScope as its qualifier and passes null as the third
        // argument of li.a_2. The registered class is therefore the only thing that tells two
        // blocks apart, and two blocks naming the same class would share a key.
        val qualifier1: Qualifier = module.rootScope
        // The secondary-type list is empty, so the definition answers only to clazz. A caller must
        // ask for OrderSource and cannot request OrderDataSource by its own class.
        val secondaryTypes1 = emptyList<KClass<*>>()
        // A request for OrderSource yields an OrderDataSource built over the OrderApi Retrofit
        // service from networkModule. The other data-source blocks in dataModule follow the same
        // shape, each with its own API interface.
        val clazz1: KClass<*> = OrderSource::class
        // Factory kind means every request runs the lambda again and produces a new data source.
        // The API service passed into it is declared Single in networkModule.
        val kind1 = DefinitionKind.Factory
        // The lookup passes no qualifier and no parameters. The lambda's second argument, the
        // definition parameters, is ignored here and in every other block of this file.
        val definition1 = li.a_2(qualifier1, clazz1, null, { scope, _ ->
            OrderDataSource(scope.get(OrderApi::class, null, null))
        }, kind1, secondaryTypes1, options1)
        // Only this call puts the definition into module.definitions. A block that builds a
        // definition but skips declare leaves its class unresolvable from this module.
        declare(module.definitions, definition1)
    }

    run {
        val options2 = module.makeOptions(false)
        val qualifier3: Qualifier = module.rootScope
        val secondaryTypes1b = emptyList<KClass<*>>()
        val clazz2: KClass<*> = BannerSource::class
        val definition2 = li.a_2(qualifier3, clazz2, null, { scope, _ ->
            BannerDataSource(scope.get(BannerApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes1b, options2)
        declare(module.definitions, definition2)
    }

    run {
        val options3 = module.makeOptions(false)
        val qualifier5: Qualifier = module.rootScope
        val secondaryTypes2 = emptyList<KClass<*>>()
        val clazz3: KClass<*> = ProductSource::class
        val definition3 = li.a_2(qualifier5, clazz3, null, { scope, _ ->
            ProductDataSource(scope.get(ProductApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes2, options3)
        declare(module.definitions, definition3)
    }

    run {
        val options4 = module.makeOptions(false)
        val qualifier7: Qualifier = module.rootScope
        val secondaryTypes3 = emptyList<KClass<*>>()
        val clazz4: KClass<*> = CouponSource::class
        val definition4 = li.a_2(qualifier7, clazz4, null, { scope, _ ->
            CouponDataSource(scope.get(CouponApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes3, options4)
        declare(module.definitions, definition4)
    }

    run {
        val options5 = module.makeOptions(false)
        val qualifier9: Qualifier = module.rootScope
        val secondaryTypes4 = emptyList<KClass<*>>()
        val clazz5: KClass<*> = TutorialSource::class
        val definition5 = li.a_2(qualifier9, clazz5, null, { scope, _ ->
            TutorialDataSource(scope.get(TutorialApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes4, options5)
        declare(module.definitions, definition5)
    }

    run {
        val options6 = module.makeOptions(false)
        val qualifier11: Qualifier = module.rootScope
        val secondaryTypes5 = emptyList<KClass<*>>()
        val clazz6: KClass<*> = LoginSource::class
        // LoginDataSource and UserDataSource are the only data sources here that also take
        // PreferencesHelper. They receive it from the Single definition at the end of this module.
        val definition6 = li.a_2(qualifier11, clazz6, null, { scope, _ ->
            LoginDataSource(
                scope.get(LoginApi::class, null, null),
                scope.get(PreferencesHelper::class, null, null)
            )
        }, DefinitionKind.Factory, secondaryTypes5, options6)
        declare(module.definitions, definition6)
    }

    run {
        val options7 = module.makeOptions(false)
        val qualifier13: Qualifier = module.rootScope
        val secondaryTypes6 = emptyList<KClass<*>>()
        // SingUpSource and SingUpApi carry this spelling in their own packages, while
        // adapterModule registers the repository under SignUpApi. A search for one spelling will
        // miss the other.
        val clazz7: KClass<*> = SingUpSource::class
        val definition7 = li.a_2(qualifier13, clazz7, null, { scope, _ ->
            SingUpDataSource(scope.get(SingUpApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes6, options7)
        declare(module.definitions, definition7)
    }

    run {
        val options8 = module.makeOptions(false)
        val qualifier15: Qualifier = module.rootScope
        val secondaryTypes7 = emptyList<KClass<*>>()
        val clazz8: KClass<*> = AddressSource::class
        val definition8 = li.a_2(qualifier15, clazz8, null, { scope, _ ->
            AddressDataSource(scope.get(AddressApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes7, options8)
        declare(module.definitions, definition8)
    }

    run {
        val options9 = module.makeOptions(false)
        val qualifier17: Qualifier = module.rootScope
        val secondaryTypes8 = emptyList<KClass<*>>()
        val clazz9: KClass<*> = UserSource::class
        // Like LoginDataSource, this needs both its Retrofit service and PreferencesHelper.
        // Resolving UserSource therefore also pulls in the Context that PreferencesHelper depends
        // on.
        val definition9 = li.a_2(qualifier17, clazz9, null, { scope, _ ->
            UserDataSource(
                scope.get(UserApi::class, null, null),
                scope.get(PreferencesHelper::class, null, null)
            )
        }, DefinitionKind.Factory, secondaryTypes8, options9)
        declare(module.definitions, definition9)
    }

    run {
        val options10 = module.makeOptions(false)
        val qualifier19: Qualifier = module.rootScope
        val secondaryTypes9 = emptyList<KClass<*>>()
        val clazz10: KClass<*> = ProfileSource::class
        val definition10 = li.a_2(qualifier19, clazz10, null, { scope, _ ->
            ProfileDataSource(scope.get(ProfileApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes9, options10)
        declare(module.definitions, definition10)
    }

    run {
        val options11 = module.makeOptions(false)
        val qualifier21: Qualifier = module.rootScope
        val secondaryTypes10 = emptyList<KClass<*>>()
        val clazz11: KClass<*> = WalletSource::class
        val definition11 = li.a_2(qualifier21, clazz11, null, { scope, _ ->
            WalletDataSource(scope.get(WalletApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes10, options11)
        declare(module.definitions, definition11)
    }

    run {
        val options12 = module.makeOptions(false)
        val qualifier23: Qualifier = module.rootScope
        val secondaryTypes11 = emptyList<KClass<*>>()
        // PixDataSource does not reach callers under a Pix-named interface. adapterModule exposes
        // it through PixRepository under OrderStatusApi.
        val clazz12: KClass<*> = PixSource::class
        val definition12 = li.a_2(qualifier23, clazz12, null, { scope, _ ->
            PixDataSource(scope.get(PixApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes11, options12)
        declare(module.definitions, definition12)
    }

    run {
        val options13 = module.makeOptions(false)
        val qualifier25: Qualifier = module.rootScope
        val secondaryTypes12 = emptyList<KClass<*>>()
        // MGMSource uses upper-case MGM, while its repository in adapterModule is MgmRepository,
        // registered as MgmApi. Each spelling has to be matched exactly.
        val clazz13: KClass<*> = MGMSource::class
        val definition13 = li.a_2(qualifier25, clazz13, null, { scope, _ ->
            MGMDataSource(scope.get(MGMApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes12, options13)
        declare(module.definitions, definition13)
    }

    run {
        val options14 = module.makeOptions(false)
        val qualifier27: Qualifier = module.rootScope
        val secondaryTypes13 = emptyList<KClass<*>>()
        val clazz14: KClass<*> = GiftCardSource::class
        val definition14 = li.a_2(qualifier27, clazz14, null, { scope, _ ->
            GiftCardDataSource(scope.get(GiftCardApi::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes13, options14)
        declare(module.definitions, definition14)
    }

    run {
        // PreferencesHelper is the only Single in dataModule. LoginDataSource and UserDataSource
        // get the same helper however many times their factories run.
        val options15 = module.makeOptions(false, false)
        val qualifier29: Qualifier = module.rootScope
        val secondaryTypes14 = emptyList<KClass<*>>()
        val clazz15: KClass<*> = PreferencesHelper::class
        val kind2 = DefinitionKind.Single
        // Resolving this needs a Context definition in the container. If none exists, resolving
        // LoginSource, UserSource, or AuthApi and AccountInfoApi above them fails at this lookup.
        val definition15 = li.a_2(qualifier29, clazz15, null, { scope, _ ->
            PreferencesHelper(scope.get(Context::class, null, null))
        }, kind2, secondaryTypes14, options15)
        declare(module.definitions, definition15)
    }
}

// Repository factories, each built on top of its data source.
val adapterModule = ui.b_2.b { module: Module ->
    run {
        // Each repository is keyed by an app.api interface rather than by its own class. Callers
        // ask for OrderApi2 and receive an OrderRepository, which, being Factory, is built fresh
        // along with a fresh OrderDataSource.
        val options1 = module.makeOptions(false)
        val qualifier1: Qualifier = module.rootScope
        val secondaryTypes1 = emptyList<KClass<*>>()
        val clazz1: KClass<*> = OrderApi2::class
        val kind1 = DefinitionKind.Factory
        val definition1 = li.a_2(qualifier1, clazz1, null, { scope, _ ->
            OrderRepository(scope.get(OrderSource::class, null, null))
        }, kind1, secondaryTypes1, options1)
        declare(module.definitions, definition1)
    }

    run {
        val options2 = module.makeOptions(false)
        val qualifier3: Qualifier = module.rootScope
        val secondaryTypes2 = emptyList<KClass<*>>()
        // BannerApi2 is the app.api interface, while BannerApi without the 2 is the Retrofit
        // service in networkModule. Importing the wrong one registers or resolves a different
        // type.
        val clazz2: KClass<*> = BannerApi2::class
        val definition2 = li.a_2(qualifier3, clazz2, null, { scope, _ ->
            BannerRepository(scope.get(BannerSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes2, options2)
        declare(module.definitions, definition2)
    }

    run {
        val options3 = module.makeOptions(false)
        val qualifier5: Qualifier = module.rootScope
        val secondaryTypes3 = emptyList<KClass<*>>()
        val clazz3: KClass<*> = ProductApi2::class
        val definition3 = li.a_2(qualifier5, clazz3, null, { scope, _ ->
            ProductRepository(scope.get(ProductSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes3, options3)
        declare(module.definitions, definition3)
    }

    run {
        val options4 = module.makeOptions(false)
        val qualifier7: Qualifier = module.rootScope
        val secondaryTypes4 = emptyList<KClass<*>>()
        val clazz4: KClass<*> = CouponApi2::class
        val definition4 = li.a_2(qualifier7, clazz4, null, { scope, _ ->
            CouponRepository(scope.get(CouponSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes4, options4)
        declare(module.definitions, definition4)
    }

    run {
        val options5 = module.makeOptions(false)
        val qualifier9: Qualifier = module.rootScope
        val secondaryTypes5 = emptyList<KClass<*>>()
        val clazz5: KClass<*> = TutorialApi2::class
        val definition5 = li.a_2(qualifier9, clazz5, null, { scope, _ ->
            TutorialRepository(scope.get(TutorialSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes5, options5)
        declare(module.definitions, definition5)
    }

    run {
        val options6 = module.makeOptions(false)
        val qualifier11: Qualifier = module.rootScope
        val secondaryTypes6 = emptyList<KClass<*>>()
        // Worked trace for AuthApi: LoginRepository needs LoginSource. That builds a new
        // LoginDataSource from the Single LoginApi and the Single PreferencesHelper (which needs
        // Context). LoginApi in turn needs the OkHttpClient factory and the base-URL String in
        // networkModule.
        val clazz6: KClass<*> = AuthApi::class
        val definition6 = li.a_2(qualifier11, clazz6, null, { scope, _ ->
            LoginRepository(scope.get(LoginSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes6, options6)
        declare(module.definitions, definition6)
    }

    run {
        val options7 = module.makeOptions(false)
        val qualifier13: Qualifier = module.rootScope
        val secondaryTypes7 = emptyList<KClass<*>>()
        // Registered under SignUpApi, but the data source it pulls is SingUpSource.
        val clazz7: KClass<*> = SignUpApi::class
        val definition7 = li.a_2(qualifier13, clazz7, null, { scope, _ ->
            SignUpRepository(scope.get(SingUpSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes7, options7)
        declare(module.definitions, definition7)
    }

    run {
        val options8 = module.makeOptions(false)
        val qualifier15: Qualifier = module.rootScope
        val secondaryTypes8 = emptyList<KClass<*>>()
        val clazz8: KClass<*> = AddressApi2::class
        val definition8 = li.a_2(qualifier15, clazz8, null, { scope, _ ->
            AddressRepository(scope.get(AddressSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes8, options8)
        declare(module.definitions, definition8)
    }

    run {
        val options9 = module.makeOptions(false)
        val qualifier17: Qualifier = module.rootScope
        val secondaryTypes9 = emptyList<KClass<*>>()
        // AccountInfoApi resolves to UserRepository over UserSource and UserApi. AccountApi in the
        // next block resolves to ProfileRepository over ProfileSource and ProfileApi. The two
        // account interfaces therefore reach different services.
        val clazz9: KClass<*> = AccountInfoApi::class
        val definition9 = li.a_2(qualifier17, clazz9, null, { scope, _ ->
            UserRepository(scope.get(UserSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes9, options9)
        declare(module.definitions, definition9)
    }

    run {
        val options10 = module.makeOptions(false)
        val qualifier19: Qualifier = module.rootScope
        val secondaryTypes10 = emptyList<KClass<*>>()
        val clazz10: KClass<*> = AccountApi::class
        val definition10 = li.a_2(qualifier19, clazz10, null, { scope, _ ->
            ProfileRepository(scope.get(ProfileSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes10, options10)
        declare(module.definitions, definition10)
    }

    run {
        val options11 = module.makeOptions(false)
        val qualifier21: Qualifier = module.rootScope
        val secondaryTypes11 = emptyList<KClass<*>>()
        // WalletApi2 resolves to WalletRepository backed by WalletSource.
        val clazz11: KClass<*> = WalletApi2::class
        val definition11 = li.a_2(qualifier21, clazz11, null, { scope, _ ->
            WalletRepository(scope.get(WalletSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes11, options11)
        declare(module.definitions, definition11)
    }

    run {
        val options12 = module.makeOptions(false)
        val qualifier23: Qualifier = module.rootScope
        val secondaryTypes12 = emptyList<KClass<*>>()
        // OrderStatusApi is served by PixRepository over PixSource and the PixApi Retrofit
        // service, not by anything built on OrderApi. Changing PixRepository changes what every
        // OrderStatusApi caller receives.
        val clazz12: KClass<*> = OrderStatusApi::class
        val definition12 = li.a_2(qualifier23, clazz12, null, { scope, _ ->
            PixRepository(scope.get(PixSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes12, options12)
        declare(module.definitions, definition12)
    }

    run {
        val options13 = module.makeOptions(false)
        val qualifier25: Qualifier = module.rootScope
        val secondaryTypes13 = emptyList<KClass<*>>()
        // MgmApi in mixed case maps to MgmRepository over MGMSource in upper case, which is backed
        // by the MGMApi service.
        val clazz13: KClass<*> = MgmApi::class
        val definition13 = li.a_2(qualifier25, clazz13, null, { scope, _ ->
            MgmRepository(scope.get(MGMSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes13, options13)
        declare(module.definitions, definition13)
    }

    run {
        val options14 = module.makeOptions(false)
        val qualifier27: Qualifier = module.rootScope
        val secondaryTypes14 = emptyList<KClass<*>>()
        // GiftCardApi2 is the last repository binding. Its chain ends at the GiftCardApi Single in
        // networkModule.
        val clazz14: KClass<*> = GiftCardApi2::class
        val definition14 = li.a_2(qualifier27, clazz14, null, { scope, _ ->
            GiftCardRepository(scope.get(GiftCardSource::class, null, null))
        }, DefinitionKind.Factory, secondaryTypes14, options14)
        declare(module.definitions, definition14)
    }
}

// HTTP client, base URL and one Retrofit service per API.
val networkModule = ui.b_2.b { module: Module ->
    run {
        // This is the only Factory in networkModule. Each Retrofit service below calls
        // NetworkClientImpl.createOkHttpClient again when it is built, instead of receiving one
        // client defined as Single.
        val options1 = module.makeOptions(false)
        val qualifier1: Qualifier = module.rootScope
        val secondaryTypes1 = emptyList<KClass<*>>()
        val clazz1: KClass<*> = OkHttpClient::class
        val kind1 = DefinitionKind.Factory
        // The lambda ignores both the scope and the parameters and depends on no other definition.
        val definition1 = li.a_2(qualifier1, clazz1, null, { _, _ ->
            NetworkClientImpl.createOkHttpClient()
        }, kind1, secondaryTypes1, options1)
        declare(module.definitions, definition1)
    }

    run {
        // The base URL is registered under plain String with no qualifier. Every Retrofit block
        // below except DirectionsService fetches it by that same key, so any other unqualified
        // String definition in the container would share it.
        val options2 = module.makeOptions(false, false)
        val qualifier3: Qualifier = module.rootScope
        val secondaryTypes2 = emptyList<KClass<*>>()
        val clazz2: KClass<*> = String::class
        // Single kind means the lambda reads baseUrl once, and the services built afterwards keep
        // that value. A later remote-config change does not reach them, even though baseUrl itself
        // rereads on each access.
        val kind2 = DefinitionKind.Single
        val definition2 = li.a_2(qualifier3, clazz2, null, { _, _ ->
            baseUrl
        }, kind2, secondaryTypes2, options2)
        declare(module.definitions, definition2)
    }

    run {
        val options3 = module.makeOptions(false, false)
        val qualifier5: Qualifier = module.rootScope
        val secondaryTypes3 = emptyList<KClass<*>>()
        val clazz3: KClass<*> = OrderApi::class
        // OrderApi is a Single built from its own Retrofit instance: an OkHttpClient from the
        // Factory above, the base-URL String and a Gson converter. The blocks from here to MGMApi
        // repeat this with only the interface changing. A new API needs this block plus matching
        // blocks in dataModule and adapterModule.
        val definition3 = li.a_2(qualifier5, clazz3, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            // Fetched by String::class alone, which matches the unqualified base-URL Single
            // defined above.
            val s = scope.get<String>(String::class, null, null)
            // Retrofit's baseUrl throws IllegalArgumentException if the value is not an http or
            // https URL or its path does not end in '/'. A bad base_url therefore fails on the
            // first request for any of these services. Example: with a base ending in v1/, a
            // relative endpoint orders resolves to v1/orders, while /orders drops the v1/ segment.
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OrderApi::class.java)
        }, DefinitionKind.Single, secondaryTypes3, options3)
        declare(module.definitions, definition3)
    }

    run {
        val options4 = module.makeOptions(false, false)
        val qualifier7: Qualifier = module.rootScope
        val secondaryTypes4 = emptyList<KClass<*>>()
        val clazz4: KClass<*> = BannerApi::class
        // BannerApi follows the OrderApi recipe, so the URL and client rules described there apply
        // unchanged.
        val definition4 = li.a_2(qualifier7, clazz4, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BannerApi::class.java)
        }, DefinitionKind.Single, secondaryTypes4, options4)
        declare(module.definitions, definition4)
    }

    run {
        val options5 = module.makeOptions(false, false)
        val qualifier9: Qualifier = module.rootScope
        val secondaryTypes5 = emptyList<KClass<*>>()
        val clazz5: KClass<*> = ProductApi::class
        val definition5 = li.a_2(qualifier9, clazz5, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ProductApi::class.java)
        }, DefinitionKind.Single, secondaryTypes5, options5)
        declare(module.definitions, definition5)
    }

    run {
        val options6 = module.makeOptions(false, false)
        val qualifier11: Qualifier = module.rootScope
        val secondaryTypes6 = emptyList<KClass<*>>()
        val clazz6: KClass<*> = CouponApi::class
        val definition6 = li.a_2(qualifier11, clazz6, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CouponApi::class.java)
        }, DefinitionKind.Single, secondaryTypes6, options6)
        declare(module.definitions, definition6)
    }

    run {
        val options7 = module.makeOptions(false, false)
        val qualifier13: Qualifier = module.rootScope
        val secondaryTypes7 = emptyList<KClass<*>>()
        val clazz7: KClass<*> = TutorialApi::class
        val definition7 = li.a_2(qualifier13, clazz7, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TutorialApi::class.java)
        }, DefinitionKind.Single, secondaryTypes7, options7)
        declare(module.definitions, definition7)
    }

    run {
        val options8 = module.makeOptions(false, false)
        val qualifier15: Qualifier = module.rootScope
        val secondaryTypes8 = emptyList<KClass<*>>()
        // LoginApi wraps the same base URL as every other service up to MGMApi. Login calls and
        // data calls resolve against one host.
        val clazz8: KClass<*> = LoginApi::class
        val definition8 = li.a_2(qualifier15, clazz8, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LoginApi::class.java)
        }, DefinitionKind.Single, secondaryTypes8, options8)
        declare(module.definitions, definition8)
    }

    run {
        val options9 = module.makeOptions(false, false)
        val qualifier17: Qualifier = module.rootScope
        val secondaryTypes9 = emptyList<KClass<*>>()
        // The SingUpApi service backs SingUpSource and, through SignUpRepository, the SignUpApi
        // interface.
        val clazz9: KClass<*> = SingUpApi::class
        val definition9 = li.a_2(qualifier17, clazz9, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SingUpApi::class.java)
        }, DefinitionKind.Single, secondaryTypes9, options9)
        declare(module.definitions, definition9)
    }

    run {
        val options10 = module.makeOptions(false, false)
        val qualifier19: Qualifier = module.rootScope
        val secondaryTypes10 = emptyList<KClass<*>>()
        val clazz10: KClass<*> = AddressApi::class
        val definition10 = li.a_2(qualifier19, clazz10, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AddressApi::class.java)
        }, DefinitionKind.Single, secondaryTypes10, options10)
        declare(module.definitions, definition10)
    }

    run {
        val options11 = module.makeOptions(false, false)
        val qualifier21: Qualifier = module.rootScope
        val secondaryTypes11 = emptyList<KClass<*>>()
        // UserApi reaches callers through UserDataSource and UserRepository as AccountInfoApi.
        val clazz11: KClass<*> = UserApi::class
        val definition11 = li.a_2(qualifier21, clazz11, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserApi::class.java)
        }, DefinitionKind.Single, secondaryTypes11, options11)
        declare(module.definitions, definition11)
    }

    run {
        val options12 = module.makeOptions(false, false)
        val qualifier23: Qualifier = module.rootScope
        val secondaryTypes12 = emptyList<KClass<*>>()
        // ProfileApi reaches callers through ProfileDataSource and ProfileRepository as
        // AccountApi.
        val clazz12: KClass<*> = ProfileApi::class
        val definition12 = li.a_2(qualifier23, clazz12, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ProfileApi::class.java)
        }, DefinitionKind.Single, secondaryTypes12, options12)
        declare(module.definitions, definition12)
    }

    run {
        val options13 = module.makeOptions(false, false)
        val qualifier25: Qualifier = module.rootScope
        val secondaryTypes13 = emptyList<KClass<*>>()
        val clazz13: KClass<*> = WalletApi::class
        val definition13 = li.a_2(qualifier25, clazz13, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WalletApi::class.java)
        }, DefinitionKind.Single, secondaryTypes13, options13)
        declare(module.definitions, definition13)
    }

    run {
        val options14 = module.makeOptions(false, false)
        val qualifier27: Qualifier = module.rootScope
        val secondaryTypes14 = emptyList<KClass<*>>()
        // PixApi backs PixSource, which adapterModule exposes under OrderStatusApi.
        val clazz14: KClass<*> = PixApi::class
        val definition14 = li.a_2(qualifier27, clazz14, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PixApi::class.java)
        }, DefinitionKind.Single, secondaryTypes14, options14)
        declare(module.definitions, definition14)
    }

    run {
        val options15 = module.makeOptions(false, false)
        val qualifier29: Qualifier = module.rootScope
        val secondaryTypes15 = emptyList<KClass<*>>()
        val clazz15: KClass<*> = GiftCardApi::class
        val definition15 = li.a_2(qualifier29, clazz15, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GiftCardApi::class.java)
        }, DefinitionKind.Single, secondaryTypes15, options15)
        declare(module.definitions, definition15)
    }

    run {
        val options16 = module.makeOptions(false, false)
        val qualifier31: Qualifier = module.rootScope
        val secondaryTypes16 = emptyList<KClass<*>>()
        // MGMApi is the last service built on the shared base URL. It backs MGMSource and
        // MgmRepository, exposed as MgmApi.
        val clazz16: KClass<*> = MGMApi::class
        val definition16 = li.a_2(qualifier31, clazz16, null, { scope, _ ->
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            val s = scope.get<String>(String::class, null, null)
            Retrofit.Builder().baseUrl(s)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MGMApi::class.java)
        }, DefinitionKind.Single, secondaryTypes16, options16)
        declare(module.definitions, definition16)
    }

    run {
        // Single like the other services, but its lambda makes no scope lookups. It resolves even
        // if the OkHttpClient and String definitions are absent from the container.
        val options17 = module.makeOptions(false, false)
        val qualifier33: Qualifier = module.rootScope
        val secondaryTypes17 = emptyList<KClass<*>>()
        // DirectionsService is the only service here that ignores the base_url entry and
        // the OkHttpClient entry. A change to either leaves this service unaffected.
        val clazz17: KClass<*> = DirectionsService::class
        // The directions_base_url key is read each time this lambda runs, bypassing both baseUrl
        // and the String Single. Retrofit's URL and trailing-slash checks apply to this value just
        // as they apply to base_url.
        val definition17 = li.a_2(qualifier33, clazz17, null, { _, _ ->
            // The service is built on the dedicated map client.
            val client1 = NetworkClientImpl.createMapDirectionClient()
            // Its own remote-config key, unlike the other services (Google's maps/api/ base, or a
            // local stand-in). Its trailing '/' is required by Retrofit.
            Retrofit.Builder().baseUrl(FirebaseRemoteConfig.getInstance().getString("directions_base_url"))
                .client(client1)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DirectionsService::class.java)
        }, DefinitionKind.Single, secondaryTypes17, options17)
        // Registered under DirectionsService alone, with no data source or repository wrapping it
        // in the other two modules. Callers that request it receive the Retrofit service directly.
        declare(module.definitions, definition17)
    }
}
