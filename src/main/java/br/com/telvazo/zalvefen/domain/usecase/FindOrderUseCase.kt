/*
 * Calls OrderApi2.findOrder; a null order id throws NullPointerException first.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class FindOrderUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(orderId: String?) = repository.findOrder(orderId!!)
}
