/*
 * Returns the result of AccountInfoApi.getAccountAboutInfo unchanged, adding no handling of its
 * own.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountInfoApi

class GetAccountAboutInfoUseCase(private val repository: AccountInfoApi) {
    suspend operator fun invoke() = repository.getAccountAboutInfo()
}
