/*
 * Registers a Firebase token by passing the caller-built request to AccountApi.registerToken as
 * its named body argument.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest

class ProfileRegisterTokenUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(firebaseTokenRequest: RegisterFirebaseTokenRequest) =
        repository.registerToken(body = firebaseTokenRequest)
}
