/*
 * Fetches an order's timeline from OrderApi2, passing the order id through unchanged.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class OrderStatusUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(orderId: String) = repository.timeline(orderId)
}
