/*
 * Declares order calls as suspend functions returning Flows, covering payment options, resellers
 * and summary through creation, tracking, cancellation, rating and delivery confirmation. Calls
 * keyed by an order or similar id take it as a separate String parameter; the rest pass a request
 * object or nothing. getOrder and findOrder have the same id-to-OrdersResponse signature, and
 * createOrder yields that same type, so one model serves both a new and a fetched order.
 */
package app.api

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

interface OrderApi2 {

    suspend fun getPaymentMethods(id: String): Flow<PaymentMethodsResponse>

    suspend fun getPendingOrders(): Flow<List<OrdersResponse>>

    suspend fun getHistoricOrders(): Flow<List<OrdersResponse>>

    suspend fun getAdditionalOffers(body: AdditionalOffersRequest): Flow<List<AdditionalOffersResponse>>

    /**
     * getResellersLead and getResellers take the same ResellerRequest and both yield reseller
     * lists; only the method chosen differs.
     */
    suspend fun getResellersLead(body: ResellerRequest): Flow<List<ResellerResponse>>

    suspend fun getResellers(body: ResellerRequest): Flow<List<ResellerResponse>>

    suspend fun getOrderSummary(body: OrderSummaryRequest): Flow<OrderSummaryResponse>

    suspend fun getCancellationReason(): Flow<List<CancellationReasonResponse>>

    suspend fun createOrder(body: CreateOrderRequest): Flow<OrdersResponse>

    suspend fun getOrder(id: String): Flow<OrdersResponse>

    suspend fun timeline(id: String): Flow<List<OrderTimelineResponse>>

    /**
     * Cancellation reasons are fetched as a list and sent back in a CancellationReasonRequest;
     * sending yields only Unit.
     */
    suspend fun sendCancellationReason(body: CancellationReasonRequest): Flow<Unit>

    suspend fun findOrder(id: String): Flow<OrdersResponse>

    suspend fun rateOrder(id: String, body: RatedOrderModel): Flow<Unit>

    suspend fun confirmDelivery(body: ConfirmDeliveryRequest): Flow<Unit>
}
