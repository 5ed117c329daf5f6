/*
 * Holds one payment method read from JSON under Gson's serialized names, and turns its raw slug
 * and type strings into enums on each access through their fromValue lookups.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethod(
    val id: String? = "",
    val name: String? = "",
    @SerializedName("is_money")
    val isMoney: Boolean? = false,
    val isSelected: Boolean = false,
    @SerializedName("type")
    val paymentType: String?,
    @SerializedName("slug")
    val slug: String? = "",
    @SerializedName("is_inapp")
    val isInapp: Boolean? = false,
    val value: String? = "",
    val change: String? = "",
    @SerializedName("card_brand")
    val cardBrand: String? = ""
) : Serializable {
    val slugPaymentMethod get() = SlugPaymentMethod.fromValue(this.slug)
    /**
     * An unknown or null type gives PaymentType.NONE.
     */
    fun getPaymentType(): PaymentType = PaymentType.fromValue(this.paymentType)
}
