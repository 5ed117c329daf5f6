package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * total is a String while installmentValue is a Float, so they cannot be compared directly.
 */
data class InstallmentInterestRate (
    val installments: Int,
    @c_2("installment_value") val installmentValue: Float,
    val total: String
)
