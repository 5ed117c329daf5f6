package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * A plain class, not a data class, so there is no generated equals, hashCode or copy.
 */
class GiftCardResponse(
    @c_2("giftcard") val giftCard: String?,
    @c_2("delivery_fee") val deliveryFee: String?,
    @c_2("coupon_discount_text") val couponDiscountText: String?,
    @c_2("is_valid") val isValid: Boolean,
    val discount: Float?,
    val subtotal: Float,
    val total: Float
)
