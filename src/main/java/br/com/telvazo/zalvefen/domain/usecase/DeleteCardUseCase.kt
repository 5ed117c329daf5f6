/*
 * Calls WalletApi2.deleteCard; a null token or card id throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2

class DeleteCardUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke(token: String?, cardId: String?) = repository.deleteCard(token!!, cardId!!)
}
