/*
 * Holds one payment option a reseller offers, as parsed from JSON. Gson annotations map the
 * snake_case keys to camelCase properties.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class ResellerPaymentMethod(
    val id: String?,
    val name: String?,
    val type: String,

    val icon: String?,
    val picture: String?,

    @SerializedName("is_inapp")
    val isInApp: Boolean,

    @SerializedName("on_delivery")
    val onDelivery: Boolean,

    val receiver: String?,

    @SerializedName("is_debit")
    val isDebit: Boolean,

    val slug: String,

    val isSelected: Boolean = false,
    val change: String? = null
) {
    val paymentType get() = PaymentType.fromValue(type)

    /**
     * Recomputed on each access. A slug that matches no enum value yields NONE instead of failing.
     */
    val slugPaymentMethod get() = SlugPaymentMethod.fromValue(slug)
}
