/*
 * Wraps the order id in a ConfirmDeliveryRequest and sends it to OrderApi2.confirmDelivery; a null
 * id throws NullPointerException first.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.ConfirmDeliveryRequest

class ConfirmDeliveryUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(orderId: String?) = repository.confirmDelivery(ConfirmDeliveryRequest(orderId!!))
}
