/*
 * Derives the method's enum kind from type and, for in-app cards only, a short label.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class PaymentMethodDto(
    val id: String,
    val name: String,
    val description: String?,
    val type: String?,
    val icon: String?,
    var isSelected: Boolean?
) {
    val cardShortDescription
        get() = when (paymentMethod) {
            // E.g. name "Visa" with "****-****-****-1234" gives "Visa **** 1234"; a null
            // description gives "Visa null".
            PaymentMethodType.INAPP -> "${name} ${description?.replace("****-****-****-", "**** ")}"
            else -> null
        }
    val paymentMethod get() = PaymentMethodType.fromValue(type)
}
