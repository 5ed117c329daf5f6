package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Representa um revendedor de gás.
 */
data class Reseller(
    val id: String = "",
    val name: String = "",
    @SerializedName ("display_name") val displayName: String = "",
    @SerializedName("accept_money") val acceptMoney : Boolean? = false,
    @SerializedName("accept_card") val acceptCard : Boolean? = false,
    @SerializedName("online_payment_enabled") val onlinePaymentEnabled : Boolean? = false,
    val picture: String? = "",
    val rating: Float?,
    val enabled: Boolean? = false,
    @SerializedName("open_hour")
    val openHour: String? = "",
    @SerializedName("when_open")
    val whenOpen: String? = "",
    val payments: List<PaymentMethod>? = listOf(),
    val phone:String? = ""
)
