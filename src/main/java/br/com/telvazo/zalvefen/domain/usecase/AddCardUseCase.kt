/*
 * Forwards the token and request to WalletApi2.addCard; if either is null, a NullPointerException
 * is thrown before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest

class AddCardUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke(token: String?, request: AddCardRequest?) = repository.addCard(token!!, request!!)
}
