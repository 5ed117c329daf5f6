/*
 * Changes the password by forwarding a caller-built UpdatePasswordRequest directly to AccountApi;
 * the request is passed as is.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi
import br.com.telvazo.zalvefen.domain.entity.request.UpdatePasswordRequest

class ProfileUpdatePasswordUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(updatePasswordRequest: UpdatePasswordRequest) =
        repository.updatePassword(updatePasswordRequest)
}
