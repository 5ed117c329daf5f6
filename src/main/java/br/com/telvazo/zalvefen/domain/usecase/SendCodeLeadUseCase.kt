package br.com.telvazo.zalvefen.domain.usecase

import app.api.AuthApi
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest

class SendCodeLeadUseCase(private val repository: AuthApi) {
    /**
     * Unlike SendCodeUseCase, this also sends code, using the same body as
     * ProfileUpdateChangeNumberUseCase.
     */
    suspend operator fun invoke(phone: String, code: String, gateway: Gateway) =
        repository.sendCodeLead(
            SendPhoneLeadRequest(
                phone = phone,
                code = code,
                gateway = gateway
            )
        )
}
