/*
 * Flow-returning contract matching most OrderApi calls: each method suspends, then hands back a
 * Flow the caller must collect for the value. Unit flows stand for calls whose only result is
 * completion.
 */
package br.com.telvazo.zalvefen.data.remote.order

import br.com.telvazo.zalvefen.domain.entity.request.AdditionalOffersRequest
import br.com.telvazo.zalvefen.domain.entity.request.CancellationReasonRequest
import br.com.telvazo.zalvefen.domain.entity.request.ConfirmDeliveryRequest
import br.com.telvazo.zalvefen.domain.entity.request.CreateOrderRequest
import br.com.telvazo.zalvefen.domain.entity.request.OrderSummaryRequest
import br.com.telvazo.zalvefen.domain.entity.request.RatedOrderModel
import br.com.telvazo.zalvefen.domain.entity.request.ResellerRequest
import br.com.telvazo.zalvefen.domain.entity.response.AdditionalOffersResponse
import br.com.telvazo.zalvefen.domain.entity.response.CancellationReasonResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrderSummaryResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrderTimelineResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrdersResponse
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsResponse
import br.com.telvazo.zalvefen.domain.entity.response.ResellerResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body

interface OrderSource {

    /**
     * Exposes a plain list, while OrderApi.getHistoricOrders returns HistoricOrdersResponse, so an
     * implementation must unwrap or map it.
     */
    suspend fun getHistoricOrders(): Flow<List<OrdersResponse>>

    suspend fun getPendingOrders(): Flow<List<OrdersResponse>>

    suspend fun findOrder(orderId: String): Flow<OrdersResponse>

    suspend fun getOrder(id: String): Flow<OrdersResponse>

    suspend fun timeline(
        orderId: String
    ): Flow<List<OrderTimelineResponse>>

    /**
     * Request and response types match OrderApi.getOrderSummary, the v3 summary POST.
     */
    suspend fun getOrderSummary(getOrderSummaryRequest: OrderSummaryRequest): Flow<OrderSummaryResponse>

    suspend fun createOrder(request: CreateOrderRequest): Flow<OrdersResponse>

    suspend fun getResellers(request: ResellerRequest): Flow<List<ResellerResponse>>

    suspend fun getResellersLead(request: ResellerRequest): Flow<List<ResellerResponse>>

    /**
     * The Flow carries Unit: collecting it yields completion, not data.
     */
    suspend fun confirmDelivery(@Body request: ConfirmDeliveryRequest): Flow<Unit>

    suspend fun getAdditionalOffers(request: AdditionalOffersRequest): Flow<List<AdditionalOffersResponse>>

    suspend fun getPaymentMethods(id: String): Flow<PaymentMethodsResponse>

    /**
     * Named in the singular but typed as a list, matching OrderApi.getCancellationReasons.
     */
    suspend fun getCancellationReason(): Flow<List<CancellationReasonResponse>>

    suspend fun sendCancellationReason(request: CancellationReasonRequest): Flow<Unit>

    /**
     * Unlike OrderApi.rateOrder, the body parameter is named request; id still identifies the
     * order.
     */
    suspend fun rateOrder(id: String, request: RatedOrderModel): Flow<Unit>
}
