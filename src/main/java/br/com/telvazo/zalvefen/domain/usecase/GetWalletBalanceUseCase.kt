/*
 * Returns the result of WalletApi2.getBalance unchanged; unlike the card calls, it takes no token.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2

class GetWalletBalanceUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke() = repository.getBalance()
}
