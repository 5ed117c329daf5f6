/*
 * Sends a ResellerRequest to OrderApi2.getResellers rather than getResellersLead; a null request
 * throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.ResellerRequest

class GetResellerUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(request: ResellerRequest?) = repository.getResellers(request!!)
}
