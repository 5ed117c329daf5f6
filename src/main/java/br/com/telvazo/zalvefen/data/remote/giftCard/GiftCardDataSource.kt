package br.com.telvazo.zalvefen.data.remote.giftCard

import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import rh.n_2

class GiftCardDataSource(private val api: GiftCardApi) : GiftCardSource {

    private val giftCardChannel = n_2<GiftCardResponse>()

    override suspend fun addGiftCard(request: AddGiftCardRequest): Flow<GiftCardResponse> {
        // The request finishes before the flow is returned, so a failed call throws here and
        // nothing is passed on.
        giftCardChannel.f(api.addGiftCard(request))
        return giftCardChannel.asFlow()
    }
}
