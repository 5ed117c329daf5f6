/*
 * Passes a CreateOrderRequest to OrderApi2.createOrder; a null request throws NullPointerException
 * before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.CreateOrderRequest

class CreateOrderUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(request: CreateOrderRequest?) = repository.createOrder(request!!)
}
