/*
 * Sends a ResellerRequest to OrderApi2.getResellersLead rather than getResellers; a null request
 * throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.OrderApi2
import br.com.telvazo.zalvefen.domain.entity.request.ResellerRequest

class GetResellerLeadUseCase(private val repository: OrderApi2) {
    suspend operator fun invoke(request: ResellerRequest?) = repository.getResellersLead(request!!)
}
