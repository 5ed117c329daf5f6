/*
 * Calls AddressApi2.deleteAddress with the id; a null id throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2

class DeleteAddressUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke(addressId: String?) = repository.deleteAddress(addressId!!)
}
