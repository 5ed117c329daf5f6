/*
 * Updates the profile's about data by passing a caller-built UpdateAboutRequest straight to
 * AccountApi, with no checks here.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AccountApi
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest

class ProfileUpdateAboutUseCase(private val repository: AccountApi) {
    suspend operator fun invoke(updateAboutRequest: UpdateAboutRequest) =
        repository.updateAbout(updateAboutRequest)
}
