/*
 * Builds an AddLeadRequest from separate address fields and sends it through
 * AddressApi2.createLead, with no null checks of its own.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.TypeAddress

class AddLeadUseCase(private val repository: AddressApi2) {
    /**
     * Complement comes before neighborhood in the AddLeadAddressRequest argument order, which is
     * the reverse of the parameter order here. The first AddLeadRequest argument is fixed as
     * "ANDROID", and the boolean slot is always passed true.
     */
    suspend operator fun invoke(
        id: String?,
        street: String,
        number: String,
        city: String,
        zip: String,
        state: String,
        classification: TypeAddress,
        neighborhood: String,
        complement: String?,
        reference: String?,
        latitude: Double?,
        longitude: Double?
    ) = repository.createLead(
        AddLeadRequest(
            "ANDROID",
            AddLeadAddressRequest(
                id, street, number, city, zip, state,
                classification, complement, neighborhood, true, reference, latitude, longitude
            )
        )
    )
}
