/*
 * Calls GiftCardApi, offers the response to a channel the instance keeps across calls, and returns
 * a flow over that channel.
 */
package br.com.telvazo.zalvefen.data.remote.giftCard

import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class GiftCardDataSource(private val api: GiftCardApi) : GiftCardSource {

    private val giftCardChannel = ValueChannel<GiftCardResponse>()

    override suspend fun addGiftCard(request: AddGiftCardRequest): Flow<GiftCardResponse> {
        // A failed API call throws before offer, leaving the channel unchanged.
        giftCardChannel.offer(api.addGiftCard(request))
        return giftCardChannel.asFlow()
    }
}
