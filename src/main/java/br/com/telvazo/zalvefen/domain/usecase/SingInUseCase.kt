/*
 * Signs a user in by pairing phone and verification code into a LoginRequest sent to AuthApi;
 * ProfileUpdateCheckTempPhoneUseCase builds the same body.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AuthApi
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest

class SingInUseCase(private val repository: AuthApi) {
    suspend operator fun invoke(phone: String, verificationCode: String) =
        repository.signIn(
            LoginRequest(
                phone = phone,
                code = verificationCode
            )
        )
}
