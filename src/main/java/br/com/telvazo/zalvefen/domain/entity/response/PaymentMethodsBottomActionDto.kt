/*
 * Carries a section's bottom action and converts its raw action through
 * PaymentConfigBottomAction.fromValue.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class PaymentMethodsBottomActionDto (
    val description: String?,
    val action: String?,
    val icon: String?
) {
    fun getAction(): PaymentConfigBottomAction = PaymentConfigBottomAction.fromValue(action)
}
