/*
 * Requests a phone-number change by wrapping id, phone and gateway in a SendPhoneLeadRequest, the
 * same body SendCodeLeadUseCase sends to AuthApi, and posting it through AccountApi instead.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest

class ProfileUpdateChangeNumberUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(id: String, phone: String, gateway: Gateway) =
        repository.changeNumber(
            SendPhoneLeadRequest(
                id = id,
                phone = phone,
                gateway = gateway,
            )
        )
}
