/*
 * Sends an OrderSummaryRequest to OrderApi2.getOrderSummary; a null request throws
 * NullPointerException before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.OrderSummaryRequest

class GetOrderSummaryUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(request: OrderSummaryRequest?) = repository.getOrderSummary(request!!)
}
