package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.TypeAddress

/**
 * Builds the lead request itself, so callers pass raw fields only.
 */
class AddLeadUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke(
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        zipCode: String?,
        street: String?,
        address: TypeAddress?,
        complement: String?,
        number: String?,
        reference: String?,
        latitude: Double?,
        longitude: Double?
    ) = repository.createLead(
        AddLeadRequest(
            "ANDROID",
            AddLeadAddressRequest(
                firstName, lastName, email, phone, zipCode, street,
                address, number, complement, true, reference, latitude, longitude
            )
        )
    )
}
