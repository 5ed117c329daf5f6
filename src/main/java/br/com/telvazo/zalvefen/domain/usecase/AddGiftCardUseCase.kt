/*
 * Forwards an AddGiftCardRequest to GiftCardApi2.addGiftCard; a null request throws
 * NullPointerException before the call.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.GiftCardApi2
import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest

class AddGiftCardUseCase(private val repository: GiftCardApi2) {
    suspend operator fun invoke(request: AddGiftCardRequest?) = repository.addGiftCard(request!!)
}
