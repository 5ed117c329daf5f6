/*
 * Wraps each OrderApi call in a Flow: every public method awaits one suspending API call (two for
 * the history list), offers the result or Unit to a ValueChannel kept for that operation, and
 * returns that channel's asFlow(). The channels live as long as this instance and are reused
 * across calls, so repeated calls offer new values into the same channel. createOrder, findOrder
 * and getOrder all share orderChannel. If an API call throws, the offer is skipped and the
 * exception reaches the caller.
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
import br.com.telvazo.zalvefen.domain.entity.response.OrderTypeView
import br.com.telvazo.zalvefen.domain.entity.response.OrdersResponse
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsResponse
import br.com.telvazo.zalvefen.domain.entity.response.ResellerResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class OrderDataSource(private val api: OrderApi) : OrderSource {

    /**
     * Tags every history order with the HISTORY view type and inserts a HEADER_HISTORY item at
     * index 0, editing the list taken from the response in place. Unlike addHeaderPending, there
     * is no empty check, so an empty history still yields one header item. Two orders yield
     * [HEADER_HISTORY, H, H].
     */
    private suspend fun addHeaderHistory(): ArrayList<OrdersResponse> {
        val historic = api.getHistoricOrders()
        val list = historic.orders
        for (it in list) {
            it.orderTypeView = OrderTypeView.HISTORY.name
        }
        list.add(0, OrdersResponse(OrderTypeView.HEADER_HISTORY.name))
        return list
    }

    /**
     * Fetches pending orders with its own API call, separate from getPendingOrders, tags each one
     * as PENDING and prepends a HEADER_PENDING item. An empty result returns a new empty list, so
     * no pending header appears. Three orders give four items, with the header at index 0.
     */
    private suspend fun addHeaderPending(): ArrayList<OrdersResponse> {
        val pending = api.getPendingOrders()
        if (pending.isEmpty()) {
            return ArrayList()
        }

        for (it in pending) {
            it.orderTypeView = OrderTypeView.PENDING.name
        }

        pending.add(0, OrdersResponse(OrderTypeView.HEADER_PENDING.name))

        return pending
    }

    /**
     * getPendingOrders offers the raw API list here, without view-type tags or a header, unlike
     * the pending part of getHistoricOrders.
     */
    private val pendingOrderChannel = ValueChannel<List<OrdersResponse>>()
    /**
     * getResellers passes its results to this field; getResellersLead uses resellerLeadChannel.
     */
    private val resellerChannel = ValueChannel<List<ResellerResponse>>()
    private val resellerLeadChannel = ValueChannel<List<ResellerResponse>>()
    private val orderTimeChannel = ValueChannel<List<OrderTimelineResponse>>()
    /**
     * createOrder, findOrder and getOrder all offer into this one channel instance and return
     * flows of it.
     */
    private val orderChannel = ValueChannel<OrdersResponse>()
    private val rateChannel = ValueChannel<Unit>()
    private val orderSummaryChannel = ValueChannel<OrderSummaryResponse>()
    private val additionOffersChannel = ValueChannel<List<AdditionalOffersResponse>>()
    private val historicOrdersChannel = ValueChannel<List<OrdersResponse>>()
    private val orderCancelReasonChannel = ValueChannel<List<CancellationReasonResponse>>()
    private val paymentMethodsChannel = ValueChannel<PaymentMethodsResponse>()
    private val sendOrderCancelReasonChannel = ValueChannel<Unit>()
    /**
     * Inside the confirmDelivery method, the unqualified name refers to this property, because a
     * function name does not shadow a property.
     */
    private val confirmDelivery = ValueChannel<Unit>()

    /**
     * Emits Unit only after the API call returns, whatever that call gives back.
     */
    override suspend fun confirmDelivery(request: ConfirmDeliveryRequest): Flow<Unit> {
        api.confirmDelivery(request)
        confirmDelivery.offer(Unit)
        return confirmDelivery.asFlow()
    }

    override suspend fun createOrder(request: CreateOrderRequest): Flow<OrdersResponse> {
        val result = api.createOrder(request)
        orderChannel.offer(result)
        return orderChannel.asFlow()
    }

    override suspend fun findOrder(id: String): Flow<OrdersResponse> {
        val result = api.findOrder(id)
        orderChannel.offer(result)
        return orderChannel.asFlow()
    }

    override suspend fun getAdditionalOffers(request: AdditionalOffersRequest): Flow<List<AdditionalOffersResponse>> {
        val result = api.getAdditionalOffers(request)
        additionOffersChannel.offer(result)
        return additionOffersChannel.asFlow()
    }

    override suspend fun getCancellationReason(): Flow<List<CancellationReasonResponse>> {
        val result = api.getCancellationReasons()
        orderCancelReasonChannel.offer(result)
        return orderCancelReasonChannel.asFlow()
    }

    // Pending orders (with their header) come first, followed by the order history.
    override suspend fun getHistoricOrders(): Flow<List<OrdersResponse>> {
        // Pending orders are awaited before history, so the two requests run one after another,
        // and if either throws, nothing is offered. With one pending and two historic orders, the
        // combined list is [HEADER_PENDING, P, HEADER_HISTORY, H, H].
        val pending = addHeaderPending()
        val list = addHeaderHistory()
        // The plus operator builds a new list and leaves both source lists unchanged.
        historicOrdersChannel.offer(pending + list)
        return historicOrdersChannel.asFlow()
    }

    override suspend fun getOrder(id: String): Flow<OrdersResponse> {
        val result = api.getOrder(id)
        orderChannel.offer(result)
        return orderChannel.asFlow()
    }

    override suspend fun getOrderSummary(request: OrderSummaryRequest): Flow<OrderSummaryResponse> {
        val result = api.getOrderSummary(request)
        orderSummaryChannel.offer(result)
        return orderSummaryChannel.asFlow()
    }

    override suspend fun getPaymentMethods(id: String): Flow<PaymentMethodsResponse> {
        val result = api.getPaymentMethods(id)
        paymentMethodsChannel.offer(result)
        return paymentMethodsChannel.asFlow()
    }

    override suspend fun getPendingOrders(): Flow<List<OrdersResponse>> {
        val result = api.getPendingOrders()
        pendingOrderChannel.offer(result)
        return pendingOrderChannel.asFlow()
    }

    override suspend fun getResellers(request: ResellerRequest): Flow<List<ResellerResponse>> {
        val result = api.newGetResellers(request)
        resellerChannel.offer(result)
        return resellerChannel.asFlow()
    }

    override suspend fun getResellersLead(request: ResellerRequest): Flow<List<ResellerResponse>> {
        val result = api.getResellersLead(request)
        resellerLeadChannel.offer(result)
        return resellerLeadChannel.asFlow()
    }

    /**
     * Like sendCancellationReason and confirmDelivery, this method emits only Unit, on its own
     * channel, once the API call has completed.
     */
    override suspend fun rateOrder(id: String, model: RatedOrderModel): Flow<Unit> {
        api.rateOrder(id, model)
        rateChannel.offer(Unit)
        return rateChannel.asFlow()
    }

    override suspend fun sendCancellationReason(request: CancellationReasonRequest): Flow<Unit> {
        api.sendCancellationReason(request)
        sendOrderCancelReasonChannel.offer(Unit)
        return sendOrderCancelReasonChannel.asFlow()
    }

    /**
     * Timeline entries for the given order id go to orderTimeChannel, which is separate from
     * orderChannel, the channel that carries order details.
     */
    override suspend fun timeline(id: String): Flow<List<OrderTimelineResponse>> {
        val result = api.timeline(id)
        orderTimeChannel.offer(result)
        return orderTimeChannel.asFlow()
    }
}
