package br.com.telvazo.zalvefen.domain.usecase

import app.api.SignUpApi
import br.com.telvazo.zalvefen.domain.entity.request.SignUpLeadRequest

class SingUpUseCase(private val repository: SignUpApi) {
    /**
     * Goes through SignUpApi rather than AuthApi, and sends fcm instead of a gateway.
     */
    suspend operator fun invoke(name: String, phone: String, code: String, fcm:String) =
        repository.signUp(
            SignUpLeadRequest(
                name = name,
                phone = phone,
                code = code,
                fcm = fcm
            )
        )
}
