/*
 * Carries an order summary's price breakdown, with every amount a float except the delivery fee,
 * which is text.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.InstallmentInterestRate
import java.util.ArrayList

data class OrderSummaryResponseUIModel constructor(
    val deliveryFee: String,
    val discount: Float?,
    val subtotal: Float,
    val total: Float,
    val serviceTax: Float = 0F,
    val wallet: Float? = null,
    var giftCard: String? = null,
    val installmentInterestRates: ArrayList<InstallmentInterestRate>?,
) {
    /**
     * Builds a summary from a coupon result, so serviceTax stays 0, wallet stays null and no
     * installment rates are set.
     */
    constructor(coupon: CouponUIModel) : this(
        deliveryFee = coupon.deliveryFee,
        discount = coupon.discount,
        subtotal = coupon.subtotal,
        total = coupon.total,
        giftCard = coupon.giftCard,
        installmentInterestRates = null,
    )
}
