/*
 * Rates an order via OrderApi2; orderId is nullable, but a null value throws NullPointerException
 * from the !! before any request is sent.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.RatedOrderModel

class RateOrderUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(orderId: String?, ratedOrderModel: RatedOrderModel) =
        repository.rateOrder(orderId!!, ratedOrderModel)
}
