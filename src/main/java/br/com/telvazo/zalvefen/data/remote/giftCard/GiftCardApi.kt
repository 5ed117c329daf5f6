/*
 * Declares the gift-card endpoint as a Retrofit suspend function, which posts the request as the
 * body and returns the parsed response.
 */
package br.com.telvazo.zalvefen.data.remote.giftCard

import br.com.telvazo.zalvefen.domain.entity.request.AddGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.GiftCardResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCardApi {

    @POST("v2/giftcards/apply")
    suspend fun addGiftCard(@Body request: AddGiftCardRequest): GiftCardResponse
}
