/*
 * A serializable UI model of one order that holds its address, driver, reseller, payment and
 * timing fields. It also derives values from them: a revenue figure fixed at construction, the
 * driver's map position, a parsed status with a finished check, and a tracking-map model. The body
 * properties initialize in declaration order, so totalProducts feeds mdr, and mdr feeds
 * updatedRevenue.
 */
package br.com.telvazo.zalvefen.data.models

import app.ui.extensions.formatTime
import app.ui.extensions.roundToCents
import br.com.telvazo.zalvefen.domain.entity.response.OrderType
import br.com.telvazo.zalvefen.domain.entity.response.OrderTypeView
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.Date

data class OrdersResponseUIModel(
    var address: OrderAddressUIModel?,
    var card: CardUIModel?,
    var deliveryTime: String?,
    var date: String?,
    var driver: DriverUIModel?,
    var user: CustomerUIModel?,
    var id: String?,
    var orderNumber: String?,
    var paymentMethod: PaymentMethodUIModel,
    var status: String?,
    var statusDescription: Int,
    var products: List<ProductUIModel>?,
    var rating: Double?,
    var resellerNote: String?,
    var reseller: ResellerUIModel?,
    var discount: Float?,
    var price: String?,
    var total: Float?,
    var coupon: String?,
    var change: Float?,
    var type: OrderType?,
    var distance: String?,
    var expiresIn: Long?,
    var deliveryHour: String?,
    var orderCode: String?,
    var brand: String?,
    var brandColor: String?,
    var deliveryTimeInitial: Date?,
    var deliveryTimeFinal: Date?,
    var orderTypeView: OrderTypeView,
    var traceable: Boolean,
    var confirmationCode: String?,
    var paymentQRCode: String?,
    val paymentQRCodeImage: String?,
    val transactions:Int?,
    val revenue:Double?,
    val paymentMethodName: String?,
    val paymentMethodComplement: String?,
    val installments: Int?,
    val installmentValue: Float?,
    val totalWithInterestRate: Float?,
    val canceledAt: String?,
    val serviceTax: String?,
    val walletDiscount: Float?,
    val permittedCancel: Boolean?,
    val delayed: Boolean,
    val driverLat: Double?,
    val driverLng: Double?,
    val driverLocationUpdateAt: String?,
    val driverDeliveredOrders: Int?
): Serializable {

    // Sums unit prices without any quantity factor. A null price counts as 0, and null products
    // gives 0; for example, prices 10 and 5 sum to 15.
    private var totalProducts: Float = this.products?.fold(0.0f) { sum, product ->
        sum + (product.unitPrice ?: 0.0f)
    } ?: 0.0f
    // 8% fee over the products' unit prices
    private var mdr: Float = totalProducts*0.08f
    // Evaluated once at construction, so later changes to total or products leave it stale. For
    // example, total 20 with products summing to 15 gives mdr 1.2, so the value is 21.2 after
    // rounding to cents.
    var updatedRevenue: Float = ( calculateFullPrice()+mdr).roundToCents()

    // A null total is treated as 0, here and in the tracking model.
    private fun calculateFullPrice(): Float = total?:0.0f

    // Yields a position only when both coordinates are present; otherwise it returns null.
    val driverLatLng: LatLng? get() {
        if (driverLat != null && driverLng != null) {
            return LatLng(driverLat, driverLng)
        }
        return null
    }

    // Parsed again from status on every read, so status must be non-null whenever this, or
    // isFinished, is used.
    val orderStatus: OrderStatusUIModel
        get() = OrderStatusUIModel.toOrderStatus(this.status!!)

    // True for the finished state, the four cancellation kinds and an expired acceptance; every
    // other status counts as still in progress.
    fun isFinished(): Boolean {
        return when(orderStatus) {
            OrderStatusUIModel.Finished,
            OrderStatusUIModel.AdminCancelled,
            OrderStatusUIModel.UserCancelled,
            OrderStatusUIModel.DriverCancelled,
            OrderStatusUIModel.ManagerCancelled,
            OrderStatusUIModel.AcceptExpired ->  return true
            else -> return false
        }
    }

    // Missing text fields become empty strings and a null discount becomes 0. traceable fills two
    // parameters, and the model keeps a reference back to this order.
    fun toCustomerTrackingOrderModel(): TrackingMapOrderModelUIModel {
        return TrackingMapOrderModelUIModel(
            id ?: "",
            driver?.picture ?: "",
            deliveryTime,
            driver?.name ?: "",
            status ?: "",
            if(address?.lat != null && address?.long != null) {
                LatLng(address!!.lat!!, address!!.long!!)
            } else {
                null
            },
            date ?: "",
            deliveryHour ?: "",
            reseller?.name ?: "",
            reseller?.displayName ?: "",
            traceable,
            reseller?.picture ?: "",
            rating,
            resellerNote,
            reseller?.rating?.toString() ?: "",
            address?.displayableAddress ?: "",
            address?.addressComplement ?: "",
            calculateFullPrice(),
            discount ?: 0.0f,
            reseller?.phone ?: "",
            change,
            brand ?: "",
            brandColor ?: "",
            products,
            orderCode,
            orderNumber,
            deliveryTimeInitial?.formatTime(),
            deliveryTimeFinal?.formatTime(),
            traceable,
            confirmationCode,
            paymentMethod,
            paymentQRCode,
            ordersResponseUIModel = this,
            canceledAt = canceledAt,
            delayed = delayed,
            driverLat = driverLat,
            driverLng = driverLng,
            driverLocationUpdateAt = driverLocationUpdateAt,
            driverDeliveredOrders = driverDeliveredOrders
        )
    }
}
