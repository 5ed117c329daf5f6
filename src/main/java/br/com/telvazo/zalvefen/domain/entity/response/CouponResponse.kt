package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * isValid, subtotal and total are non-nullable; every other field may be null.
 */
data class CouponResponse(
    @c_2("coupon_id") val couponId: String?,
    val coupon: String?,
    @c_2("delivery_fee") val deliveryFee: String?,
    @c_2("coupon_discount_text") val couponDiscountText: String?,
    @c_2("is_valid") val isValid: Boolean,
    val discount: Float?,
    val subtotal: Float,
    val total: Float
)
