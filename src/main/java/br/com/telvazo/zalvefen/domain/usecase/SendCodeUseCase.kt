/*
 * Requests a verification code by wrapping phone and gateway in a SendPhoneRequest for AuthApi;
 * unlike SendCodeLeadUseCase, no lead id is sent.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AuthApi
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneRequest

class SendCodeUseCase(private val repository: AuthApi) {
    suspend operator fun invoke(phone: String, gateway: Gateway) =
        repository.sendCode(SendPhoneRequest(phone = phone, gateway = gateway))
}
