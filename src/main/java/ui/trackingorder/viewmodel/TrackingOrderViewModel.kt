/*
 * Drives an order-tracking screen: each public action launches a coroutine in viewModelScope under
 * errorHandler, collects one use case's flow and posts the results to LiveData that the screen
 * observes through read-only getters. loadOrder maps each order response to a tracking model or
 * null, and loadBanners maps banners for one fixed placement key. confirmDelivery and rateOrder
 * both report completion through the same rateOrderResult. The loading flag is set true when a
 * flow starts and false after each emission.
 */
package ui.trackingorder.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import br.com.telvazo.zalvefen.data.mappers.BannerUIMapper
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.models.BannerUIModel
import br.com.telvazo.zalvefen.data.models.TrackingMapOrderModelUIModel
import br.com.telvazo.zalvefen.domain.entity.request.RatedOrderModel
import br.com.telvazo.zalvefen.domain.usecase.BannerV3UseCase
import br.com.telvazo.zalvefen.domain.usecase.ConfirmDeliveryUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.RateOrderUseCase

import app.viewmodel2.ErrorHandlingViewModel

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TrackingOrderViewModel(
    private val rateOrderUseCase: RateOrderUseCase,
    private val getOrderUseCase: GetOrderUseCase,
    private val getBannersUseCase: BannerV3UseCase,
    private val confirmDeliveryUseCase: ConfirmDeliveryUseCase,
) : ErrorHandlingViewModel() {

    // Set to true once a delivery confirmation or an order rating has completed
    private val rateOrderResult = MediatorLiveData<Boolean>()
    /**
     * Holds null when the use case emits no order, so observers must handle an empty tracking
     * state.
     */
    private val trackingOrder = MediatorLiveData<TrackingMapOrderModelUIModel?>()
    private val banners = MediatorLiveData<List<BannerUIModel>>()

    fun getRateOrderResult(): LiveData<Boolean> = rateOrderResult
    fun getTrackingOrder(): LiveData<TrackingMapOrderModelUIModel?> = trackingOrder
    fun getBanners(): LiveData<List<BannerUIModel>> = banners
    /**
     * These getters return the injected use cases, and the action methods below call the use cases
     * through them.
     */
    fun getConfirmDeliveryUseCase(): ConfirmDeliveryUseCase = confirmDeliveryUseCase
    fun getBannersUseCase(): BannerV3UseCase = getBannersUseCase
    fun getGetOrderUseCase(): GetOrderUseCase = getOrderUseCase
    fun getRateOrderUseCase(): RateOrderUseCase = rateOrderUseCase

    /**
     * The loading flag is posted before launch and again in onStart; the second post repeats the
     * same value.
     */
    fun confirmDelivery(orderId: String) {
        getMutableLoading().postValue(true)
        viewModelScope.launch(errorHandler) {
            getConfirmDeliveryUseCase().invoke(orderId).onStart {
                getMutableLoading().postValue(true)
            }.collect {
                rateOrderResult.postValue(true)
                getMutableLoading().postValue(false)
            }
        }
    }

    fun loadBanners() {
        viewModelScope.launch(errorHandler) {
            // "follow_order" selects the banner placement passed to the use case; every emitted
            // banner list replaces the previous one.
            getBannersUseCase().invoke("follow_order").map {
                BannerUIMapper.map(it)
            }.collect {
                banners.postValue(it)
            }
        }
    }

    fun loadOrder(orderId: String) {
        viewModelScope.launch(errorHandler) {
            getGetOrderUseCase().invoke(orderId).map {
                if (it != null)
                    OrdersResponseUIMapper.map(it).toCustomerTrackingOrderModel()
                else null
            }.onStart {
                getMutableLoading().postValue(true)
            }.collect {
                trackingOrder.postValue(it)
                getMutableLoading().postValue(false)
            }
        }
    }

    /**
     * orderId is nullable here, but the !! throws inside the coroutine when it is null, so callers
     * must pass an id.
     */
    fun rateOrder(orderId: String?, ratedOrder: RatedOrderModel) {
        viewModelScope.launch(errorHandler) {
            getRateOrderUseCase().invoke(orderId!!, ratedOrder).onStart {
                getMutableLoading().postValue(true)
            }.collect {
                // The same flag as confirmDelivery, so observers cannot tell the two actions apart
                // by this value.
                rateOrderResult.postValue(true)
                getMutableLoading().postValue(false)
            }
        }
    }

    companion object
}
