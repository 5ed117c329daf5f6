/*
 * Gson maps the snake_case JSON keys of a coupon check onto these fields; only isValid, subtotal
 * and total are non-nullable.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class CouponResponse(
    @SerializedName("coupon_id") val couponId: String?,
    val coupon: String?,
    @SerializedName("delivery_fee") val deliveryFee: String?,
    @SerializedName("coupon_discount_text") val couponDiscountText: String?,
    @SerializedName("is_valid") val isValid: Boolean,
    val discount: Float?,
    val subtotal: Float,
    val total: Float
)
