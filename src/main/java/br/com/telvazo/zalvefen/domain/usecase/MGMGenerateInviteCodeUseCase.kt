/*
 * Generates an invite code by forwarding straight to MgmApi, taking no arguments.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.MgmApi

class MGMGenerateInviteCodeUseCase(private val repository: MgmApi) {
    suspend operator fun invoke() = repository.generateInviteCode()
}
