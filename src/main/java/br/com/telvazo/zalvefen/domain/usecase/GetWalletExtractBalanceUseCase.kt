/*
 * Returns the result of WalletApi2.getBalanceExtract unchanged, with no arguments or extra
 * handling.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2

class GetWalletExtractBalanceUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke() = repository.getBalanceExtract()
}
