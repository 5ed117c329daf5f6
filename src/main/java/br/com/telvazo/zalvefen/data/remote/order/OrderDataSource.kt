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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import rh.n_2

/**
 * Every method awaits its api call before passing anything to its field, so if the call throws,
 * the exception reaches the caller and that field is never given a value.
 */
class OrderDataSource(private val api: OrderApi) : OrderSource {

    private suspend fun addHeaderHistory(): ArrayList<OrdersResponse> {
        val historic = api.getHistoricOrders()
        val list = historic.orders
        for (it in list) {
            it.orderTypeView = OrderTypeView.HISTORY.name
        }
        // Tagging runs before this insert, so the header keeps HEADER_HISTORY instead of being
        // overwritten with HISTORY. The header is added even when the history is empty, and the
        // list returned by the api is modified in place.
        list.add(0, OrdersResponse(OrderTypeView.HEADER_HISTORY.name))
        return list
    }

    private suspend fun addHeaderPending(): ArrayList<OrdersResponse> {
        val pending = api.getPendingOrders()
        // With no pending orders, no HEADER_PENDING row is produced at all.
        if (pending.isEmpty()) {
            return ArrayList()
        }

        for (it in pending) {
            it.orderTypeView = OrderTypeView.PENDING.name
        }

        pending.add(0, OrdersResponse(OrderTypeView.HEADER_PENDING.name))

        return pending
    }

    private val pendingOrderChannel = n_2<List<OrdersResponse>>()
    /**
     * getResellers passes its results to this field; getResellersLead uses resellerLeadChannel.
     */
    private val resellerChannel = n_2<List<ResellerResponse>>()
    private val resellerLeadChannel = n_2<List<ResellerResponse>>()
    private val orderTimeChannel = n_2<List<OrderTimelineResponse>>()
    /**
     * createOrder, findOrder and getOrder all pass their results to this same field.
     */
    private val orderChannel = n_2<OrdersResponse>()
    private val rateChannel = n_2<Unit>()
    private val orderSummaryChannel = n_2<OrderSummaryResponse>()
    private val additionOffersChannel = n_2<List<AdditionalOffersResponse>>()
    private val historicOrdersChannel = n_2<List<OrdersResponse>>()
    private val orderCancelReasonChannel = n_2<List<CancellationReasonResponse>>()
    private val paymentMethodsChannel = n_2<PaymentMethodsResponse>()
    private val sendOrderCancelReasonChannel = n_2<Unit>()
    private val confirmDelivery = n_2<Unit>()

    override suspend fun confirmDelivery(request: ConfirmDeliveryRequest): Flow<Unit> {
        api.confirmDelivery(request)
        confirmDelivery.f(Unit)
        return d_2.a(confirmDelivery)
    }

    override suspend fun createOrder(request: CreateOrderRequest): Flow<OrdersResponse> {
        val result = api.createOrder(request)
        orderChannel.f(result)
        return d_2.a(orderChannel)
    }

    override suspend fun findOrder(id: String): Flow<OrdersResponse> {
        val result = api.findOrder(id)
        orderChannel.f(result)
        return d_2.a(orderChannel)
    }

    override suspend fun getAdditionalOffers(request: AdditionalOffersRequest): Flow<List<AdditionalOffersResponse>> {
        val result = api.getAdditionalOffers(request)
        additionOffersChannel.f(result)
        return d_2.a(additionOffersChannel)
    }

    override suspend fun getCancellationReason(): Flow<List<CancellationReasonResponse>> {
        val result = api.getCancellationReasons()
        orderCancelReasonChannel.f(result)
        return d_2.a(orderCancelReasonChannel)
    }

    // Pending orders (with their header) come first, followed by the order history.
    override suspend fun getHistoricOrders(): Flow<List<OrdersResponse>> {
        val pending = addHeaderPending()
        val list = addHeaderHistory()
        // For example, 2 pending and 3 historic orders give 7 rows: HEADER_PENDING, 2 PENDING,
        // HEADER_HISTORY, 3 HISTORY. With 0 pending, only the history block (4 rows) remains.
        historicOrdersChannel.f(pending + list)
        return d_2.a(historicOrdersChannel)
    }

    override suspend fun getOrder(id: String): Flow<OrdersResponse> {
        val result = api.getOrder(id)
        orderChannel.f(result)
        return d_2.a(orderChannel)
    }

    override suspend fun getOrderSummary(request: OrderSummaryRequest): Flow<OrderSummaryResponse> {
        val result = api.getOrderSummary(request)
        orderSummaryChannel.f(result)
        return d_2.a(orderSummaryChannel)
    }

    override suspend fun getPaymentMethods(id: String): Flow<PaymentMethodsResponse> {
        val result = api.getPaymentMethods(id)
        paymentMethodsChannel.f(result)
        return d_2.a(paymentMethodsChannel)
    }

    /**
     * Unlike getHistoricOrders, this passes the api list on as is, without orderTypeView tags or a
     * header row.
     */
    override suspend fun getPendingOrders(): Flow<List<OrdersResponse>> {
        val result = api.getPendingOrders()
        pendingOrderChannel.f(result)
        return d_2.a(pendingOrderChannel)
    }

    override suspend fun getResellers(request: ResellerRequest): Flow<List<ResellerResponse>> {
        val result = api.newGetResellers(request)
        resellerChannel.f(result)
        return d_2.a(resellerChannel)
    }

    override suspend fun getResellersLead(request: ResellerRequest): Flow<List<ResellerResponse>> {
        val result = api.getResellersLead(request)
        resellerLeadChannel.f(result)
        return d_2.a(resellerLeadChannel)
    }

    override suspend fun rateOrder(id: String, model: RatedOrderModel): Flow<Unit> {
        api.rateOrder(id, model)
        rateChannel.f(Unit)
        return d_2.a(rateChannel)
    }

    override suspend fun sendCancellationReason(request: CancellationReasonRequest): Flow<Unit> {
        api.sendCancellationReason(request)
        sendOrderCancelReasonChannel.f(Unit)
        return d_2.a(sendOrderCancelReasonChannel)
    }

    override suspend fun timeline(id: String): Flow<List<OrderTimelineResponse>> {
        val result = api.timeline(id)
        orderTimeChannel.f(result)
        return d_2.a(orderTimeChannel)
    }
}
