/*
 * Sends a ChooseAddressRequest to AddressApi2.createAddress; a null request throws
 * NullPointerException before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest

class CreateAddressUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke(request: ChooseAddressRequest?) = repository.createAddress(request!!)
}
