/*
 * Groups payment methods under one header; Gson reads the snake_case keys, and bottom_action or
 * wallet may be null.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class PaymentMethodsSectionsDto(
    val header: String,
    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,
    @SerializedName("bottom_action")
    val bottomAction: PaymentMethodsBottomActionDto?,
    @SerializedName("wallet")
    val wallet: WalletDto?
)
