/*
 * Fulfils GiftCardApi2 by passing the AddGiftCardRequest straight to GiftCardSource and returning
 * its GiftCardResponse flow unchanged, with no local state or checks.
 */
package app.data.repository

import app.api.GiftCardApi2
import br.com.telvazo.zalvefen.data.remote.giftCard.GiftCardSource
import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import kotlinx.coroutines.flow.Flow

internal class GiftCardRepository(
    val source : GiftCardSource
) : GiftCardApi2 {
    override suspend fun addGiftCard(request: AddGiftCardRequest): Flow<GiftCardResponse> {
        return source.addGiftCard(request)
    }
}
