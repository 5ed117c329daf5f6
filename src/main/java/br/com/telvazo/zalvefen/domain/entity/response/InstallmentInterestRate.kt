/*
 * Holds an installment count and a Float value per installment, while total stays a String.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class InstallmentInterestRate (
    val installments: Int,
    @SerializedName("installment_value") val installmentValue: Float,
    val total: String
)
