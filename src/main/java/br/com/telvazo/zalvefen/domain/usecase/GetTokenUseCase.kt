/*
 * Calls AccountInfoApi.getUserData and returns its result unchanged, taking no arguments.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountInfoApi

class GetTokenUseCase(private val repository: AccountInfoApi) {
    suspend operator fun invoke() = repository.getUserData()
}
