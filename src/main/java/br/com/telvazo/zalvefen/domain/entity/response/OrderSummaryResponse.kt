package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

import java.util.ArrayList

/**
 * deliveryFee and giftCard are strings, unlike the float amounts; walletDiscount and installment
 * rates may be absent.
 */
data class OrderSummaryResponse(
    @c_2("delivery_fee")
    val deliveryFee: String?,
    val discount: Float,
    val subtotal: Float,
    val total: Float,
    @c_2("service_tax")
    val serviceTax: Float,
    @c_2("wallet_discount")
    val walletDiscount: Float?,
    @c_2("giftcard")
    val giftCard: String?,
    @c_2("installment_interest_rates")
    val installmentInterestRates: ArrayList<InstallmentInterestRate>?
)
