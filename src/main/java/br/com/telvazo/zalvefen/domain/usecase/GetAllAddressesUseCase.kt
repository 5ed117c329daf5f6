/*
 * Returns the result of AddressApi2.getAllAddresses unchanged, taking no arguments.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2

class GetAllAddressesUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke() = repository.getAllAddresses()
}
