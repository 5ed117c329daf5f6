/*
 * Calls OrderApi2.getPaymentMethods with the token; a null token throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class GetPaymentMethodsUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(token: String?) = repository.getPaymentMethods(token!!)
}
