/*
 * Calls OrderApi2.getOrder with the order id; a null id throws NullPointerException first.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class GetOrderUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(orderId: String?) = repository.getOrder(orderId!!)
}
