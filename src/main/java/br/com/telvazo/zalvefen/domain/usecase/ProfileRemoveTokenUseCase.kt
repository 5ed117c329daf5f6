/*
 * Removes a token by forwarding the raw token string to AccountApi.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi

class ProfileRemoveTokenUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(token: String) =
        repository.removeToken(token)
}
