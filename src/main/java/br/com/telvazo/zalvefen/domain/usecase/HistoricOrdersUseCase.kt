/*
 * Returns the result of OrderApi2.getHistoricOrders unchanged, taking no arguments or filters.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2

class HistoricOrdersUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke() = repository.getHistoricOrders()
}
