/*
 * Forwards an AddLeadAddressRequest to AddressApi2.addLeadAddress; a null request throws
 * NullPointerException before the repository is called.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest

class AddLeadAddressUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke(request: AddLeadAddressRequest?) = repository.addLeadAddress(request!!)
}
