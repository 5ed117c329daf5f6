package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest

class UpdateLeadUseCase(private val repository: AddressApi2) {
    /**
     * Arguments are passed by position, so the order id, phone, name must match
     * UpdateLeadRequest.
     */
    suspend operator fun invoke(
        id: String,
        phone: String,
        name: String
    ) = repository.updateLead(UpdateLeadRequest(id, phone, name))
}
