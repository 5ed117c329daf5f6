/*
 * Groups a coupon's id and code with its delivery fee, discount text, numeric discount, subtotal,
 * total and gift card.
 */
package br.com.telvazo.zalvefen.data.models

data class CouponUIModel(
    val id: String?, val coupon: String?, val deliveryFee: String,
    val couponDiscountText: String, val discount: Float?,
    val subtotal: Float, val total: Float, val giftCard: String?
)
