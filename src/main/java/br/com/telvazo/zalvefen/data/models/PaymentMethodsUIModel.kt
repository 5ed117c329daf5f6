/*
 * Wraps the list of payment method sections as one Serializable value.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsSectionsDto
import java.io.Serializable

data class PaymentMethodsUIModel(
    val paymentMethodsSectionsDto: List<PaymentMethodsSectionsDto>,
) : Serializable
