/*
 * Fulfils OrderApi2 by forwarding every order call, from creation and summary through payment,
 * delivery, rating, cancellation and timeline, to OrderSource and returning its flow unchanged.
 * The class holds no state, and no method checks its arguments, so ids and requests reach the
 * source exactly as the caller gave them, and errors from the source pass straight through.
 */
package app.data.repository

import app.api.OrderApi2
import br.com.telvazo.zalvefen.data.remote.order.OrderSource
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

internal class OrderRepository(
    val source: OrderSource
) : OrderApi2 {

    /**
     * A Flow of Unit carries no data, so for this call, rateOrder and sendCancellationReason the
     * caller only learns whether the flow completes or fails.
     */
    override suspend fun confirmDelivery(request: ConfirmDeliveryRequest): Flow<Unit> {
        return source.confirmDelivery(request)
    }

    override suspend fun createOrder(request: CreateOrderRequest): Flow<OrdersResponse> {
        return source.createOrder(request)
    }

    /**
     * findOrder calls source.getOrder, the same call getOrder makes, so both give the same result
     * for the same orderId; changing one does not change the other.
     */
    override suspend fun findOrder(orderId: String): Flow<OrdersResponse> {
        return source.getOrder(orderId)
    }

    override suspend fun getAdditionalOffers(request: AdditionalOffersRequest): Flow<List<AdditionalOffersResponse>> {
        return source.getAdditionalOffers(request)
    }

    override suspend fun getCancellationReason(): Flow<List<CancellationReasonResponse>> {
        return source.getCancellationReason()
    }

    override suspend fun getHistoricOrders(): Flow<List<OrdersResponse>> {
        return source.getHistoricOrders()
    }

    override suspend fun getOrder(orderId: String): Flow<OrdersResponse> {
        return source.getOrder(orderId)
    }

    override suspend fun getOrderSummary(request: OrderSummaryRequest): Flow<OrderSummaryResponse> {
        return source.getOrderSummary(request)
    }

    /**
     * Payment methods are looked up per order, keyed by orderId.
     */
    override suspend fun getPaymentMethods(orderId: String): Flow<PaymentMethodsResponse> {
        return source.getPaymentMethods(orderId)
    }

    override suspend fun getPendingOrders(): Flow<List<OrdersResponse>> {
        return source.getPendingOrders()
    }

    override suspend fun getResellers(request: ResellerRequest): Flow<List<ResellerResponse>> {
        return source.getResellers(request)
    }

    /**
     * Takes the same ResellerRequest as getResellers; only the source method differs.
     */
    override suspend fun getResellersLead(request: ResellerRequest): Flow<List<ResellerResponse>> {
        return source.getResellersLead(request)
    }

    /**
     * The order id is passed apart from the rating model, not read from it.
     */
    override suspend fun rateOrder(orderId: String, model: RatedOrderModel): Flow<Unit> {
        return source.rateOrder(orderId, model)
    }

    override suspend fun sendCancellationReason(request: CancellationReasonRequest): Flow<Unit> {
        return source.sendCancellationReason(request)
    }

    override suspend fun timeline(orderId: String): Flow<List<OrderTimelineResponse>> {
        return source.timeline(orderId)
    }

}
