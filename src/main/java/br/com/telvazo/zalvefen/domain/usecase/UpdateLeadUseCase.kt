package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest

class UpdateLeadUseCase(private val repository: AddressApi2) {
    /**
     * Arguments are passed by position, so the order name, email, phone must match
     * UpdateLeadRequest.
     */
    suspend operator fun invoke(
        name: String,
        email: String,
        phone: String
    ) = repository.updateLead(UpdateLeadRequest(name, email, phone))
}
