/*
 * Gson-mapped order price summary; SerializedName binds the snake_case JSON keys to camelCase
 * properties.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrderSummaryResponse(
    @SerializedName("delivery_fee")
    val deliveryFee: String?,
    val discount: Float,
    val subtotal: Float,
    val total: Float,
    @SerializedName("service_tax")
    val serviceTax: Float,
    @SerializedName("wallet_discount")
    val walletDiscount: Float?,
    @SerializedName("giftcard")
    val giftCard: String?,
    @SerializedName("installment_interest_rates")
    val installmentInterestRates: ArrayList<InstallmentInterestRate>?
)
