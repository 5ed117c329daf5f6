/*
 * Copies an order summary response into its UI model for display.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.OrderSummaryResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.response.OrderSummaryResponse

object OrderSummaryResponseUIMapper {
    fun map(orderSummaryResponse: OrderSummaryResponse): OrderSummaryResponseUIModel {
        // Only deliveryFee gets a default, and it is an empty string, where CouponUIMapper uses
        // "0". walletDiscount is renamed to wallet, and the other values pass through unchanged.
        return OrderSummaryResponseUIModel(
            deliveryFee = orderSummaryResponse.deliveryFee ?: "",
            discount = orderSummaryResponse.discount,
            subtotal = orderSummaryResponse.subtotal,
            total = orderSummaryResponse.total,
            wallet = orderSummaryResponse.walletDiscount,
            serviceTax = orderSummaryResponse.serviceTax,
            giftCard = orderSummaryResponse.giftCard,
            installmentInterestRates = orderSummaryResponse.installmentInterestRates
        )
    }
}
