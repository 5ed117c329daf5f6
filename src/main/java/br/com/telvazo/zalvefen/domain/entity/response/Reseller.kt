package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * Representa um revendedor de gás.
 */
data class Reseller(
    val id: String = "",
    val name: String = "",
    @c_2 ("display_name") val displayName: String = "",
    @c_2("accept_money") val acceptMoney : Boolean? = false,
    @c_2("accept_card") val acceptCard : Boolean? = false,
    @c_2("online_payment_enabled") val onlinePaymentEnabled : Boolean? = false,
    val picture: String? = "",
    val rating: Float?,
    val enabled: Boolean? = false,
    @c_2("open_hour")
    val openHour: String? = "",
    @c_2("when_open")
    val whenOpen: String? = "",
    val payments: List<PaymentMethod>? = listOf(),
    val phone:String? = ""
)
