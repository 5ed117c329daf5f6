/*
 * Serializable UI model of a reseller's payment method with mutable selection and change state;
 * equality and hashing depend only on id.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.PaymentType
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import java.io.Serializable
import java.util.Locale

data class ResellerPaymentMethodsUIModel(
    var id: String?,
    val name: String?,
    var type: PaymentType = PaymentType.NONE,
    val icon: String?,
    val picture: String?,
    val isInApp: Boolean,
    val onDelivery: Boolean,
    val receiver: String?,
    val isDebit: Boolean,
    val slug: SlugPaymentMethod = SlugPaymentMethod.NONE,
    var isSelected: Boolean = false,
    var change: String? = null,
) : Serializable {
    /**
     * Selection, change and every other field are ignored, so two entries with null id count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ResellerPaymentMethodsUIModel

        if (id != other.id) return false

        return true
    }

    /**
     * A null name yields the text null, since the safe call returns null inside the template.
     */
    val cardLabelForDelivery
        get() = "Cartão de ${name?.lowercase(Locale.getDefault())} na entrega"

    val labelForDelivery
        get() = "$name na entrega"

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
