/*
 * Calls WalletApi2.getCards with the token; a null token throws NullPointerException.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2

class GetCardsUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke(token: String?) = repository.getCards(token!!)
}
