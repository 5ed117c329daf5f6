/*
 * Adds a gift card through a single suspend call whose Flow yields the resulting GiftCardResponse.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import kotlinx.coroutines.flow.Flow

interface GiftCardApi2 {

    suspend fun addGiftCard(body: AddGiftCardRequest): Flow<GiftCardResponse>
}
