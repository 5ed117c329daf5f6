package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi
import br.com.telvazo.zalvefen.domain.entity.request.LoginRequest

class ProfileUpdateCheckTempPhoneUseCase(private val repository: AccountApi) {
    /**
     * Reuses LoginRequest, the sign-in body, with the code in code.
     */
    suspend operator fun invoke(phone: String, code: String) =
        repository.checkTempPhone(
            LoginRequest(
                phone = phone,
                code = code
            )
        )
}
