/*
 * Holds reseller data in a Serializable form, with Gson names mapping the snake_case JSON keys. It
 * can be built from a domain Reseller, which may be null, and has a helper that strips formatting
 * from the phone.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.Reseller

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResellerUIModel(
    var id: String = "",
    var name: String = "",
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("accept_money")
    var acceptMoney: Boolean? = false,
    @SerializedName("accept_card")
    var acceptCard: Boolean? = false,
    @SerializedName("online_payment_enabled")
    var onlinePaymentEnabled: Boolean? = false,
    var picture: String? = "",
    var rating: Float? = null,
    var enabled: Boolean? = false,
    @SerializedName("open_hour")
    var openHour: String? = "",
    @SerializedName("when_open")
    var whenOpen: String? = "",
    var payments: List<PaymentMethodUIModel>? = listOf(),
    var phone: String? = "",
) : Serializable {
	/**
	 * A null reseller gives empty strings for id, name and displayName but null for every other
	 * field, not the primary defaults such as false, because those values are passed through
	 * explicitly.
	 */
	constructor(reseller: Reseller?) : this(
		id = reseller?.id ?: "",
		name = reseller?.name ?: "",
		displayName = reseller?.displayName ?: "",
		acceptMoney = reseller?.acceptMoney,
		acceptCard = reseller?.acceptCard,
		onlinePaymentEnabled = reseller?.onlinePaymentEnabled,
		picture = reseller?.picture,
		rating = reseller?.rating,
		enabled = reseller?.enabled,
		openHour = reseller?.openHour,
		whenOpen = reseller?.whenOpen,
		payments = reseller?.payments?.map { PaymentMethodUIModel(it) },
		phone = reseller?.phone
	)

	/**
	 * For example, "+55(11)91234-5678" loses "+55", then "(", then ")" becomes a space, giving "11
	 * 91234-5678". A null phone gives null.
	 */
	fun getResellerPhoneSanity(): String? {
		return phone
			?.replace("+55", "")
			?.replace("(", "")
			?.replace(")", " ")
	}
}
