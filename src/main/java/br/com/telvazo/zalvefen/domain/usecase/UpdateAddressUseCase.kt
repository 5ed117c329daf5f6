/*
 * Updates the chosen address by passing a caller-built ChooseAddressRequest straight to
 * AddressApi2.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest

class UpdateAddressUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke(request: ChooseAddressRequest) = repository.updateAddress(request)
}
