package br.com.telvazo.zalvefen.domain.usecase

import app.api.SignUpApi
import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest

class SingUpUseCase(private val repository: SignUpApi) {
    /**
     * Goes through SignUpApi rather than AuthApi, and sends the lead id and code instead of a gateway.
     */
    suspend operator fun invoke(id: String, phone: String, code: String, name: String) =
        repository.signUp(
            SignUpLeadRequest(
                id = id,
                phone = phone,
                code = code,
                name = name
            )
        )
}
