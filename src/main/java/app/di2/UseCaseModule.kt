/*
 * Builds the Koin module that supplies the app's domain use cases. It registers fifty-two use-case
 * classes, each built from one dependency the container resolves, plus one shared Moshi instance.
 * UseCaseModule is a function of KoinModule, so module() hands it the new module, and invoke
 * forwards to configure, which adds every definition through declare. Each use-case lambda defers
 * its get() until that use case is requested. Its dependencies may therefore live in other
 * modules, as long as those modules are loaded into the same container. coreModule holds the
 * finished module.
 */
package app.di2

import br.com.telvazo.zalvefen.domain.usecase.AddCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.AddCouponUseCase
import br.com.telvazo.zalvefen.domain.usecase.AddGiftCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.AddLeadAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.AddLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.BannerUseCase
import br.com.telvazo.zalvefen.domain.usecase.BannerV3UseCase
import br.com.telvazo.zalvefen.domain.usecase.ConfirmDeliveryUseCase
import br.com.telvazo.zalvefen.domain.usecase.CreateAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.CreateOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.DeleteAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.DeleteCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.FindOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAccountAboutInfoUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAdditionalOffersUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAllAddressesUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetCancellationReasonUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetCardsUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetOrderSummaryUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetPaymentMethodsUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetPixStatusOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetPrincipalAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetProductUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetResellerLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetResellerUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetTokenUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetWalletBalanceUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetWalletExtractBalanceUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetWalletRedeemGiftCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.HistoricOrdersUseCase
import br.com.telvazo.zalvefen.domain.usecase.MGMGenerateInviteCodeUseCase
import br.com.telvazo.zalvefen.domain.usecase.OrderStatusUseCase
import br.com.telvazo.zalvefen.domain.usecase.PendingOrdersUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProductUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileDeleteAccountUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileRegisterTokenUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileRemoveTokenUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateAboutUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateChangeNumberUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateCheckTempPhoneUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdatePasswordUseCase
import br.com.telvazo.zalvefen.domain.usecase.RateOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCancellationReasonUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCodeLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCodeUseCase
import br.com.telvazo.zalvefen.domain.usecase.SignupNewUserUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingInUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingUpUseCase
import br.com.telvazo.zalvefen.domain.usecase.TutorialUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase

import com.squareup.moshi.Moshi
import li.BeanDefinition
import li.DefinitionKind

import oi.KoinModule
import oi.declare
import oi.definitions
import oi.makeOptions
import oi.rootScope
import org.koin.dsl.module

/**
 * Because this object is a function from KoinModule to Unit, it can be passed straight to module()
 * as its moduleDeclaration, as coreModule does. It keeps no state, so invoking it on two different
 * modules gives each the same definitions.
 */
object UseCaseModule : (KoinModule) -> Unit {
    /**
     * Forwards to the private extension so that configure runs with the passed module as its
     * receiver. The expression body yields Unit, which matches the function type.
     */
    override fun invoke(module: KoinModule) = module.configure()

    // Every use case is registered as a factory definition in the root scope, without qualifier.
    private fun KoinModule.configure() {
        // Traces the argument layout used on every line below. The arguments are rootScope as the
        // scope, CreateOrderUseCase::class as the type callers ask for, null as the qualifier, a
        // lambda that builds the object, the kind, an empty list of further types, and the
        // options. With Factory, asking for CreateOrderUseCase twice runs the lambda twice and
        // yields two separate objects. The one get() takes its type from the constructor parameter
        // and is resolved only when the lambda runs, so that dependency need not be declared
        // before this line.
        declare(definitions, BeanDefinition(rootScope, CreateOrderUseCase::class, null, { CreateOrderUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, SendCancellationReasonUseCase::class, null, { SendCancellationReasonUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, OrderStatusUseCase::class, null, { OrderStatusUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetResellerUseCase::class, null, { GetResellerUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // GetResellerUseCase and GetResellerLeadUseCase are separate keys. Because the list of
        // further types is empty, each use case is found only by its own class, never through any
        // supertype it may have.
        declare(definitions, BeanDefinition(rootScope, GetResellerLeadUseCase::class, null, { GetResellerLeadUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetOrderUseCase::class, null, { GetOrderUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, AddCouponUseCase::class, null, { AddCouponUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, TutorialUseCase::class, null, { TutorialUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // SingUpUseCase, SingInUseCase and SignupNewUserUseCase further down are three separate
        // registrations, and a caller asking for one never receives another.
        declare(definitions, BeanDefinition(rootScope, SingUpUseCase::class, null, { SingUpUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, SingInUseCase::class, null, { SingInUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, FindOrderUseCase::class, null, { FindOrderUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, UpdateLeadUseCase::class, null, { UpdateLeadUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, AddLeadAddressUseCase::class, null, { AddLeadAddressUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, HistoricOrdersUseCase::class, null, { HistoricOrdersUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, AddLeadUseCase::class, null, { AddLeadUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // SendCodeUseCase and SendCodeLeadUseCase each have their own definition. Deleting one
        // line makes requests for that class fail when they are resolved, while the other class
        // keeps resolving.
        declare(definitions, BeanDefinition(rootScope, SendCodeUseCase::class, null, { SendCodeUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, SendCodeLeadUseCase::class, null, { SendCodeLeadUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, RateOrderUseCase::class, null, { RateOrderUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // None of the four address use cases depends on another here, since each lambda asks the
        // container only for its own constructor argument.
        declare(definitions, BeanDefinition(rootScope, GetAllAddressesUseCase::class, null, { GetAllAddressesUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, CreateAddressUseCase::class, null, { CreateAddressUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, DeleteAddressUseCase::class, null, { DeleteAddressUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, UpdateAddressUseCase::class, null, { UpdateAddressUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetTokenUseCase::class, null, { GetTokenUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // BannerUseCase and BannerV3UseCase are registered side by side, so callers of either keep
        // resolving. Removing one affects only requests for that exact class.
        declare(definitions, BeanDefinition(rootScope, BannerUseCase::class, null, { BannerUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, BannerV3UseCase::class, null, { BannerV3UseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, PendingOrdersUseCase::class, null, { PendingOrdersUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // ProductUseCase and GetProductUseCase are unrelated keys here, and each lambda builds
        // only its own class.
        declare(definitions, BeanDefinition(rootScope, ProductUseCase::class, null, { ProductUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetProductUseCase::class, null, { GetProductUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetPrincipalAddressUseCase::class, null, { GetPrincipalAddressUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetOrderSummaryUseCase::class, null, { GetOrderSummaryUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetPaymentMethodsUseCase::class, null, { GetPaymentMethodsUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetAdditionalOffersUseCase::class, null, { GetAdditionalOffersUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetCancellationReasonUseCase::class, null, { GetCancellationReasonUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // Each new Profile use-case instance pulls its dependency afresh through get(). Whether
        // that dependency is shared depends on its own definition: a Single dependency is the same
        // object under every new use case.
        declare(definitions, BeanDefinition(rootScope, ProfileUpdateAboutUseCase::class, null, { ProfileUpdateAboutUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileUpdatePasswordUseCase::class, null, { ProfileUpdatePasswordUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileRegisterTokenUseCase::class, null, { ProfileRegisterTokenUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileRemoveTokenUseCase::class, null, { ProfileRemoveTokenUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileDeleteAccountUseCase::class, null, { ProfileDeleteAccountUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileUpdateChangeNumberUseCase::class, null, { ProfileUpdateChangeNumberUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, ProfileUpdateCheckTempPhoneUseCase::class, null, { ProfileUpdateCheckTempPhoneUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // Adding a use case means adding its import and a line of this same shape. A class whose
        // constructor takes two parameters needs get() twice, and one with no parameters needs
        // none.
        declare(definitions, BeanDefinition(rootScope, AddCardUseCase::class, null, { AddCardUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetCardsUseCase::class, null, { GetCardsUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, DeleteCardUseCase::class, null, { DeleteCardUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // The order of this list has no effect on resolution. Each lambda runs only when its class
        // is requested, and by then configure has finished declaring every line.
        declare(definitions, BeanDefinition(rootScope, GetPixStatusOrderUseCase::class, null, { GetPixStatusOrderUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetAccountAboutInfoUseCase::class, null, { GetAccountAboutInfoUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, MGMGenerateInviteCodeUseCase::class, null, { MGMGenerateInviteCodeUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // Each of the fifty-two classes appears exactly once in this list, so no two definitions
        // here share both a type and a qualifier.
        declare(definitions, BeanDefinition(rootScope, GetWalletBalanceUseCase::class, null, { GetWalletBalanceUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetWalletExtractBalanceUseCase::class, null, { GetWalletExtractBalanceUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, GetWalletRedeemGiftCardUseCase::class, null, { GetWalletRedeemGiftCardUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, AddGiftCardUseCase::class, null, { AddGiftCardUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        declare(definitions, BeanDefinition(rootScope, SignupNewUserUseCase::class, null, { SignupNewUserUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // This is the last factory in the list. The Moshi definition after it is the only Single
        // here, so the one Moshi its lambda builds is shared by everyone who asks, while every use
        // case above is rebuilt on each request.
        declare(definitions, BeanDefinition(rootScope, ConfirmDeliveryUseCase::class, null, { ConfirmDeliveryUseCase(get()) }, DefinitionKind.Factory, emptyList(), makeOptions(false)))
        // The Moshi PushEventManager reads pushes with.
        declare(definitions, BeanDefinition(rootScope, Moshi::class, null, { Moshi.Builder().build() }, DefinitionKind.Single, emptyList(), makeOptions(false, false)))
    }
}

/** The use-case module BaseApplication loads as coreModule. */
val coreModule = module(moduleDeclaration = UseCaseModule)
