/*
 * Forwards a RedeemGiftCardRequest to WalletApi2.redeemGiftCard; a null request throws
 * NullPointerException before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.WalletApi2
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest

class GetWalletRedeemGiftCardUseCase(private val repository: WalletApi2) {
    suspend operator fun invoke(request: RedeemGiftCardRequest?) = repository.redeemGiftCard(request!!)
}
