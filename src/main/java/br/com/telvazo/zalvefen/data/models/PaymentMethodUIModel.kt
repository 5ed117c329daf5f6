/*
 * Holds one payment method for the UI as a Serializable object, with Gson names mapping its fields
 * to the JSON keys, and can be built from a domain PaymentMethod.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethod
import br.com.telvazo.zalvefen.domain.entity.response.PaymentType
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentMethodUIModel(

    var id: String? = "",
    var name: String? = "",
    @SerializedName("is_money")
    var isMoney: Boolean? = false,
    var isSelected: Boolean? = false,
    @SerializedName("type")
    var paymentType: PaymentType? = PaymentType.NONE,
    @SerializedName("slug")
    var slugPaymentMethod: SlugPaymentMethod? = SlugPaymentMethod.NONE,
    val isInapp: Boolean? = false,
    var value: String? = "",
    var change: String? = "",
    @SerializedName("card_brand")
    var cardBrand: String? = ""
) : Serializable{
    /**
     * Every argument is passed explicitly, so a null method gives null fields rather than the
     * defaults; paymentType comes from getPaymentType() on the source.
     */
    constructor(method: PaymentMethod?) : this(
        method?.id,
        method?.name,
        method?.isMoney,
        method?.isSelected,
        method?.getPaymentType(),
        method?.slugPaymentMethod,
        method?.isInapp,
        method?.value,
        method?.change,
        method?.cardBrand
    )
}
