/*
 * Wraps the sections of a payment methods response in the UI model, passing them through without
 * any conversion.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.PaymentMethodsUIModel
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsResponse

object PaymentMethodsUIMapper {
    fun map(paymentMethods: PaymentMethodsResponse): PaymentMethodsUIModel {
        return PaymentMethodsUIModel(
            paymentMethodsSectionsDto = paymentMethods.sections
        )
    }
}
