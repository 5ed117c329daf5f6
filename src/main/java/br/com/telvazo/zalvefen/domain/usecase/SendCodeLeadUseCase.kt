package br.com.telvazo.zalvefen.domain.usecase

import app.api.AuthApi
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.entity.request.SendPhoneLeadRequest

class SendCodeLeadUseCase(private val repository: AuthApi) {
    /**
     * Unlike SendCodeUseCase, this also sends the lead id, using the same body as
     * ProfileUpdateChangeNumberUseCase.
     */
    suspend operator fun invoke(id: String, phone: String, gateway: Gateway) =
        repository.sendCodeLead(
            SendPhoneLeadRequest(
                id = id,
                phone = phone,
                gateway = gateway
            )
        )
}
