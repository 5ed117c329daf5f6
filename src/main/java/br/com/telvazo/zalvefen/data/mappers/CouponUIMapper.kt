/*
 * Builds one CouponUIModel shape from either a coupon response or a gift-card response, so later
 * code reads discount, subtotal and total the same way whichever was applied. The coupon overload
 * leaves giftCard null, and the gift-card overload leaves id and coupon null.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.CouponUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse

object CouponUIMapper {
    fun map(couponResponse: CouponResponse): CouponUIModel {
        // Missing discount text becomes an empty string, and a missing delivery fee becomes the
        // string "0" rather than empty.
        return CouponUIModel(
            id = couponResponse.couponId,
            coupon = couponResponse.coupon,
            couponDiscountText = couponResponse.couponDiscountText ?: "",
            discount = couponResponse.discount,
            subtotal = couponResponse.subtotal,
            total = couponResponse.total,
            giftCard = null,
            deliveryFee = couponResponse.deliveryFee ?: "0"
        )
    }

    fun map(giftCardResponse: GiftCardResponse): CouponUIModel {
        // Uses the same defaults as the coupon overload: empty discount text and a delivery fee of
        // "0".
        return CouponUIModel(
            id = null,
            coupon = null,
            giftCard = giftCardResponse.giftCard,
            couponDiscountText = giftCardResponse.couponDiscountText ?: "",
            discount = giftCardResponse.discount,
            subtotal = giftCardResponse.subtotal,
            total = giftCardResponse.total,
            deliveryFee = giftCardResponse.deliveryFee ?: "0"
        )
    }
}
