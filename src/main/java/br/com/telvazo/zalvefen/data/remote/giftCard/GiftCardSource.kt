package br.com.telvazo.zalvefen.data.remote.giftCard

import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import kotlinx.coroutines.flow.Flow

/**
 * Contract for applying gift cards; GiftCardDataSource calls the API before returning the flow.
 */
interface GiftCardSource {

    /**
     * Add a gift card
     * @param request with the gift card data
     * @return Flow<GiftCardResponse>
     */
    suspend fun addGiftCard(request: AddGiftCardRequest): Flow<GiftCardResponse>
}
