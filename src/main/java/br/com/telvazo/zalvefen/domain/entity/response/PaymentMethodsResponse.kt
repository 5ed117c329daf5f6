/*
 * Root of the payment methods reply, wrapping its list of sections.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class PaymentMethodsResponse (
    val sections: List<PaymentMethodsSectionsDto>
)
