/*
 * Retrofit service declarations for orders, their timeline, summary and creation, resellers,
 * additional offers, payment methods, cancellation reasons and ratings. Every method suspends;
 * Retrofit converts a successful body into the declared type and throws an HttpException on a
 * non-2xx status, so callers handle failure by catching.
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
import br.com.telvazo.zalvefen.domain.entity.response.HistoricOrdersResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrderSummaryResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrderTimelineResponse
import br.com.telvazo.zalvefen.domain.entity.response.OrdersResponse
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsResponse
import br.com.telvazo.zalvefen.domain.entity.response.ResellerResponse
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {

    /**
     * Returns a wrapper type, while OrderSource exposes historic orders as List<OrdersResponse>,
     * so an implementation has to convert between them.
     */
    @GET("orders/userOrders")
    suspend fun getHistoricOrders(): HistoricOrdersResponse

    /**
     * Declared as java.util.ArrayList; it still satisfies OrderSource's List<OrdersResponse>.
     */
    @GET("orders/getPendingOrders")
    suspend fun getPendingOrders(): ArrayList<OrdersResponse>

    /**
     * Looks up by the order_id query, unlike getOrder, which uses id on the v2 path.
     */
    @GET("findOrder")
    suspend fun findOrder(
        @Query("order_id") orderId: String
    ): OrdersResponse

    @GET("v2/orders/show")
    suspend fun getOrder(
        @Query("id") id: String
    ): OrdersResponse

    /**
     * orderId fills the {orderId} segment and is URL-encoded by Retrofit, so a slash in it is
     * escaped.
     */
    @GET("v2/orders/status/{orderId}/timeline")
    suspend fun timeline(
        @Path("orderId") orderId: String
    ): List<OrderTimelineResponse>

    @POST("v3/orders/summary")
    suspend fun getOrderSummary(
        @Body getOrderSummaryRequest: OrderSummaryRequest
    ): OrderSummaryResponse

    @POST("v3/orders")
    suspend fun createOrder(
        @Body request: CreateOrderRequest,
    ): OrdersResponse

    /**
     * This and the next two reseller calls share ResellerRequest and the response list type; only
     * the path differs.
     */
    @POST("v2/resellers")
    suspend fun getResellers(
        @Body request: ResellerRequest
    ): List<ResellerResponse>

    @POST("v3/resellers")
    suspend fun newGetResellers(
        @Body request: ResellerRequest
    ): List<ResellerResponse>

    @POST("v3/lead_resellers")
    suspend fun getResellersLead(
        @Body request: ResellerRequest
    ): List<ResellerResponse>

    /**
     * No return type, so the body is ignored; returning normally means a 2xx status.
     */
    @POST("v2/orders/finish")
    suspend fun confirmDelivery(
        @Body request: ConfirmDeliveryRequest
    )

    @POST("v2/products/additional_offers")
    suspend fun getAdditionalOffers(
        @Body request: AdditionalOffersRequest
    ): List<AdditionalOffersResponse>

    @GET("v2/companies/{id}/payment_methods")
    suspend fun getPaymentMethods(
        @Path("id") id: String
    ): PaymentMethodsResponse

    @GET("cancellation_reasons/reasons")
    suspend fun getCancellationReasons(): List<CancellationReasonResponse>

    /**
     * Returns Unit, so success is only the absence of an exception.
     */
    @POST("cancellation_reasons/cancellation_reason")
    suspend fun sendCancellationReason(
        @Body request: CancellationReasonRequest
    )

    @POST("v2/orders/{id}/rating")
    suspend fun rateOrder(
        @Path("id") id: String,
        @Body body: RatedOrderModel
    )
}
