/*
 * Fetches pending orders by delegating directly to OrderApi2, with no added logic.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class PendingOrdersUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke() = repository.getPendingOrders()
}
