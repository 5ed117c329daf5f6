/*
 * Returns the result of AddressApi2.getPrincipalAddress unchanged, with no arguments or extra
 * handling.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AddressApi2

class GetPrincipalAddressUseCase(private val repository: AddressApi2) {
    suspend operator fun invoke() = repository.getPrincipalAddress()
}
