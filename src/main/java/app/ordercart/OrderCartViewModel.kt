/*
 * Prices the shopping cart, loads payment methods and extra offers, checks a typed promo code and
 * places orders, each through a use case whose Flow result is mapped to a UI model and posted to a
 * MediatorLiveData field. Each public call launches in viewModelScope, posts loading true when the
 * flow starts and false after each emitted value. A single entered code is split by classifyCode
 * into a coupon or a gift card before a request is built. Order creation and code checks use their
 * own exception handlers, which clear loading and post a failure event; the other calls use the
 * inherited errorHandler.
 */
package app.ordercart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import br.com.telvazo.zalvefen.data.mappers.AdditionalOffersResponseUIMapper
import br.com.telvazo.zalvefen.data.mappers.CouponUIMapper
import br.com.telvazo.zalvefen.data.mappers.OrderSummaryResponseUIMapper
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.mappers.PaymentMethodsUIMapper
import br.com.telvazo.zalvefen.data.models.AdditionalOffersResponseUIModel
import br.com.telvazo.zalvefen.data.models.CouponUIModel
import br.com.telvazo.zalvefen.data.models.OrderSummaryResponseUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.PaymentMethodsUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.AdditionalOffersRequest
import br.com.telvazo.zalvefen.domain.entity.request.AnalyticsDataRequest
import br.com.telvazo.zalvefen.domain.entity.request.CreateOrderRequest
import br.com.telvazo.zalvefen.domain.entity.request.OrderSummaryRequest
import br.com.telvazo.zalvefen.domain.usecase.AddCouponUseCase
import br.com.telvazo.zalvefen.domain.usecase.AddGiftCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.CreateOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAdditionalOffersUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetOrderSummaryUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetPaymentMethodsUseCase

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.cart.CartProduct
import app.init.RemoteConfigInitializer
import app.viewmodel2.ErrorHandlingViewModel
import logging2.Logger
import storage.LocalStorage

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// First is a coupon code, second a gift card code
typealias ParsedCode = Pair<String?, String?>

class OrderCartViewModel(
    val createOrderUseCase: CreateOrderUseCase,
    val getOrderSummaryUseCase: GetOrderSummaryUseCase,
    val getAdditionalOffersUseCase: GetAdditionalOffersUseCase,
    val addCouponUseCase: AddCouponUseCase,
    val addGiftCardUseCase: AddGiftCardUseCase,
    val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    val crashlytics: FirebaseCrashlytics
) : ErrorHandlingViewModel() {

    private val reseller = MediatorLiveData<ResellerResponseUIModel>()
    val paymentMethods = MediatorLiveData<PaymentMethodsUIModel>()
    val orders = MediatorLiveData<OrdersResponseUIModel>()
    val orderSummary = MediatorLiveData<OrderSummaryResponseUIModel>()
    val additionalOffers =
        MediatorLiveData<List<AdditionalOffersResponseUIModel>>()
    val coupon = MediatorLiveData<CouponUIModel>()
    // These are Unit events: a post carries no data and only tells observers that a check failed,
    // a gift card was not found or an order could not be placed.
    val verifyFailed = MediatorLiveData<Unit>()
    val giftCardNotFound = MediatorLiveData<Unit>()
    val orderCreationFailed = MediatorLiveData<Unit>()

    // Passed as the context of createOrder's launch, so a failure in the request or flow ends up
    // here; loading is reset because the collect block that would reset it never runs after an
    // exception.
    private val createOrderExceptionHandler =
        ErrorHandler(onError = { _, exception ->
            Logger.d(exception)
            crashlytics.recordException(exception)
            mutableLoading.postValue(false)
            orderCreationFailed.postValue(Unit)
        })

    // Shared by verifyCoupon and verifyGiftCard, so a failure of either posts the same
    // verifyFailed event and clears loading.
    private val verifyExceptionHandler =
        ErrorHandler(onError = { _, exception ->
            Logger.d(exception)
            crashlytics.recordException(exception)
            mutableLoading.postValue(false)
            verifyFailed.postValue(Unit)
        })

    // Reprices the cart and posts the result to orderSummary; the optional code may be a coupon or
    // a gift card and is routed to the matching request field.
    fun loadOrderSummary(companyId: String,
                         productsAdded: List<CartProduct>,
                         couponCode: String? = null,
                         useWallet: Boolean = false,
                         brandId: String? = null
    ) {
        // The code is split on the caller's thread before launching: a null code gives neither a
        // coupon nor a gift card.
        val (code, giftCard) = classifyCode(couponCode)
        viewModelScope.launch(errorHandler) {
            // Without a main address the coroutine ends at once, with no loading change, no error
            // and no summary posted.
            UserUIModel.mainAddress?.id ?: return@launch
            // The service tax rate comes from remote config at request time and is converted to
            // Float for the request.
            val getOrderSummaryRequest = OrderSummaryRequest(
                companyId, UserUIModel.mainAddress?.id!!, productsAdded.map { it.getRequest() },
                coupon = code,
                wallet = useWallet,
                brandId = brandId,
                giftCard = giftCard,
                serviceTax = RemoteConfigInitializer.getServiceTaxRate().toFloat()
            )

            // Every emission of the flow replaces orderSummary, and loading stays true from the
            // flow's start until the first value arrives.
            getOrderSummaryUseCase(getOrderSummaryRequest)
                .map { OrderSummaryResponseUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    orderSummary.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    // Prices the cart again with [couponCode] (null: none), which drops an applied coupon or gift card.
    fun removeCoupon(companyId: String, productsAdded: List<CartProduct>, couponCode: String?,
                     useWallet: Boolean = false, brandId: String? = null) =
        loadOrderSummary(companyId, productsAdded, couponCode, useWallet, brandId)

    // Loads the payment methods for a reseller id into paymentMethods; unlike the other loaders,
    // loading is cleared before the value is posted.
    fun loadPaymentMethods(resellerId: String) {
        viewModelScope.launch(errorHandler) {
            getPaymentMethodsUseCase(resellerId)
                .map { PaymentMethodsUIMapper.map(it) }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    mutableLoading.postValue(false)
                    paymentMethods.postValue(it)
                }
        }
    }

    // Places an order from the cart and the chosen payment data, posting the response to orders
    // or, on any failure, orderCreationFailed.
    fun createOrder(
        paymentMethodId: String?,
        brandId: String?,
        change: Float?,
        resellerId: String,
        products: List<CartProduct>,
        code: String?,
        serviceTax: Float?,
        zoneId: String,
        useWallet: Boolean = false,
        email: String? = null,
        cpf: String? = null,
        cvv: String? = null,
        installments: Int? = null,
    ) {
        // As in loadOrderSummary, a ten-or-more-digit code goes out as giftCard and any other
        // non-null code as coupon.
        val (coupon, giftCard) = classifyCode(code)
        // A missing main address fails the order before any coroutine starts, posting the same
        // events as the exception handler.
        val mainAddress = UserUIModel.mainAddress?.id ?: run {
            mutableLoading.postValue(false)
            orderCreationFailed.postValue(Unit)
            return
        }

        viewModelScope.launch(createOrderExceptionHandler) {
            createOrderUseCase(
                CreateOrderRequest(
                    paymentId = paymentMethodId,
                    brandId = brandId,
                    change = change,
                    companyId = resellerId,
                    addressId = mainAddress,
                    productIds = products.map { it.getRequest() },
                    coupon = coupon,
                    serviceTax = serviceTax,
                    zoneId = zoneId,
                    wallet = useWallet,
                    giftCard = giftCard,
                    email = email,
                    cpf = cpf,
                    cvv = cvv,
                    installments = installments,
                    analyticsData = AnalyticsDataRequest(LocalStorage.getAnalyticsData())
                )
            )
                .map { OrdersResponseUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    // Stored analytics data is cleared only after a response is emitted, so a
                    // failed order keeps it for the next attempt.
                    LocalStorage.clearAnalyticsData()
                    orders.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    // Requests offers for the reseller's zone and the codes of the cart products, posting the
    // mapped list to additionalOffers.
    fun loadAdditionalOffers(reseller: ResellerResponseUIModel, products: List<CartProduct>) {
        val productCodes = products.mapTo(ArrayList()) { item -> item.code }
        viewModelScope.launch(errorHandler) {
            getAdditionalOffersUseCase(AdditionalOffersRequest(reseller.zoneId, productCodes))
                .map { AdditionalOffersResponseUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    additionalOffers.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    // For a non-null code, classifyCode always fills exactly one side, so exactly one of the two
    // checks runs.
    fun verifyCouponOrGiftCard(
        code: String,
        resellerId: String?,
        brandId: String?,
        products: List<CartProduct>
    ) {
        val (coupon, giftCard) = classifyCode(code)

        coupon?.let {
            /* If the code entered by user is coupon(Active promocode),
            use the coupon in addCoupon api call */
            verifyCoupon(it, resellerId, brandId, products)
        } ?: giftCard?.let {
            /* Else the code entered by user is gift card instead of coupon
            use the gift card in addGiftCard api call */
            verifyGiftCard(it, resellerId, brandId, products)
        }
    }

    // Checks a coupon against the cart and the user's main address; a valid reply is posted to
    // coupon, a failure goes to verifyFailed.
    fun verifyCoupon(
        couponInput: String,
        companyId: String?,
        brandId: String?,
        productsAdded: List<CartProduct>
    ) {
        viewModelScope.launch(verifyExceptionHandler) {
            addCouponUseCase(
                AddCouponRequest(
                    companyId = companyId,
                    productIds = productsAdded.map { it.getRequest() },
                    addressId = UserUIModel.mainAddress!!.id,
                    coupon = couponInput,
                    brandId = brandId
                )
            )
                .map { CouponUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    coupon.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    // Checks a gift card the same way as verifyCoupon; the reply is mapped with CouponUIMapper, so
    // both kinds of code reach observers through the same coupon field.
    fun verifyGiftCard(
        giftCard: String,
        companyId: String?,
        brandId: String?,
        orderProducts: List<CartProduct>
    ) {
        viewModelScope.launch(verifyExceptionHandler) {
            addGiftCardUseCase(
                AddGiftCardRequest(
                    companyId = companyId,
                    productIds = orderProducts.map { it.getRequest() },
                    addressId = UserUIModel.mainAddress!!.id,
                    giftCard = giftCard,
                    brandId = brandId
                )
            ).map { CouponUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    // A reply without a gift card counts as not found and is not posted to coupon,
                    // so an earlier applied code stays shown.
                    if(it.giftCard == null) {
                        giftCardNotFound.postValue(Unit)
                    } else {
                        coupon.postValue(it)
                    }
                    mutableLoading.postValue(false)
                }
        }
    }

    // Decides whether one entered code is a gift card or a coupon, for example "1234567890" gives
    // (null, "1234567890"), "PROMO10" gives ("PROMO10", null) and the nine digits "123456789" give
    // a coupon.
    fun classifyCode(couponOrGiftCard: String?): ParsedCode {
        couponOrGiftCard ?: return ParsedCode(null, null)
        return if (isGiftCardCode(couponOrGiftCard))
            ParsedCode(null, couponOrGiftCard)
        else
            ParsedCode(couponOrGiftCard, null)
    }

    // The whole string must match, so any letter, space or sign among the digits makes it a
    // coupon; "12345678901a" returns false.
    fun isGiftCardCode(code: String): Boolean {
        val digitsRegex = Regex("\\d{10,}")
        return digitsRegex.matches(code)
    }
}
