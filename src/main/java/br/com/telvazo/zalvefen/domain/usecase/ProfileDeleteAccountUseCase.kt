/*
 * Deletes the account by forwarding password and reason to AccountApi, in that order, unchanged.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi

class ProfileDeleteAccountUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(password: String, reason: String) =
        repository.deleteAccount(password, reason)
}
