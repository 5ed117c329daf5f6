/*
 * Gson maps the snake_case keys of a gift card check onto these fields; as a plain class, it gets
 * no generated equals, copy or toString.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

class GiftCardResponse(
    @SerializedName("giftcard") val giftCard: String?,
    @SerializedName("delivery_fee") val deliveryFee: String?,
    @SerializedName("coupon_discount_text") val couponDiscountText: String?,
    @SerializedName("is_valid") val isValid: Boolean,
    val discount: Float?,
    val subtotal: Float,
    val total: Float
)
