/*
 * Holds one order as decoded from JSON, with JsonField mapping snake_case keys such as
 * order_number onto the Kotlin properties. All properties except traceable are nullable. A
 * secondary constructor builds an entry where only orderTypeView is set, traceable is false and
 * every other field is null. Two getters turn the raw type and orderTypeView strings into
 * OrderType and OrderTypeView values on demand.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import serialization.JsonField
import java.util.Date

/**
 * The secondary constructor passes its arguments by position, so orderTypeView must stay the 29th
 * and traceable the 30th of the 49 primary parameters. Adding, removing or reordering a primary
 * parameter shifts every later null and can put the view string into the wrong field. Key
 * total_orders lands in transactions, not in a field named after the key.
 */
data class OrdersResponse(
  val address: OrderAddress?,
  val card: Card?,
  @JsonField("delivery_time")
  val deliveryTime: String?,
  val date: String?,
  val driver: Driver?,
  val user: Customer?,
  val id: String?,
  @JsonField("order_number")
  val orderNumber: String?,
  @JsonField("payment_method")
  val paymentMethod: PaymentMethod?,
  val status: String?,
  val products: MutableList<Product>?,
  val rating: Double?,
  @JsonField("reseller_note")
  val resellerNote: String?,
  val reseller: Reseller?,
  val discount: Float?,
  val price: String?,
  val total: Float?,
  val coupon: String?,
  val change: Float?,
  val type: String?,
  val distance: String?,
  @JsonField("expires_in")
  val expiresIn: Long?,
  @JsonField("delivery_hour")
  val deliveryHour: String?,
  @JsonField("order_code")
  val orderCode: String?,
  val brand: String?,
  @JsonField("brand_color")
  val brandColor: String?,
  @JsonField("delivery_time_initial")
  val deliveryTimeInitial: Date?,
  @JsonField("delivery_time_final")
  val deliveryTimeFinal: Date?,
  var orderTypeView: String?,
  val traceable: Boolean,
  @JsonField("confirmation_code")
  val confirmationCode: String?,
  @JsonField("payment_qrcode")
  val paymentQRCode: String?,
  @JsonField("payment_qrcode_image")
  val paymentQRCodeImage: String?,
  @JsonField("total_orders")
  val transactions: Int?,
  @JsonField("revenue")
  val revenue: Double?,
  @JsonField("payment_method_name")
  val paymentMethodName: String?,
  @JsonField("payment_method_complement")
  val paymentMethodComplement: String?,
  @JsonField("installments")
  val installments: Int?,
  @JsonField("installment_value")
  val installmentValue: Float?,
  @JsonField("total_with_interest_rate")
  val totalWithInterestRate: Float?,
  @JsonField("canceled_at")
  val canceledAt: String?,
  @JsonField("service_tax")
  val serviceTax: String?,
  @JsonField("wallet_discount")
  val walletDiscount: Float?,
  @JsonField("permitted_cancel")
  val permittedCancel: Boolean?,
  val delayed: Boolean?,
  @JsonField("driver_latitude")
  val driverLat: Double?,
  @JsonField("driver_longitude")
  val driverLng: Double?,
  @JsonField("driver_location_updated_at")
  val driverLocationUpdateAt: String?,
  @JsonField("driver_delivered_orders")
  val driverDeliveredOrders: Int?
) {

  // Entry that carries only a view type, all other fields empty
  constructor(orderTypeView: String?): this(
    null, null, null, null, null,
    null, null, null, null, null, null,
    null, null, null, null, null,
    null, null, null, null, null, null,
    null, null, null, null, null, null,
    orderTypeView, false,
    null, null, null, null,
    null, null, null, null, null,
    null, null, null, null,
    null, null, null, null, null, null
  )

  // Calls OrderType.fromValue with the raw type string on every call and caches nothing. The
  // string passed in may be null.
  fun getOrderType(): OrderType {
    return OrderType.fromValue(type)
  }

  // Reads orderTypeView, the only var property, so the result follows any reassignment made after
  // decoding.
  fun getOrderTypeViewType(): OrderTypeView {
    return OrderTypeView.fromValue(orderTypeView)
  }

}
