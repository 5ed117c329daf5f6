/*
 * Declares the wallet HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend call sends one request and returns the decoded body, throwing
 * on failure.
 */
package br.com.telvazo.zalvefen.data.remote.wallet

import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// region API

interface WalletApi {

    /**
     * The id is URL-encoded into the path. Cards and adding a card use the v2 per-user path, while
     * balance, transactions and gift-card redemption use v3 paths that take no user id.
     */
    @GET("v2/app_users/{id}/cards")
    suspend fun getCards(@Path("id") id: String): ArrayList<CardResponse>

    @POST("v2/app_users/{id}/cards")
    suspend fun addCard(@Path("id") id: String,
                     @Body request: AddCardRequest): AddCardResponse

    /**
     * Returns Unit, so no response body is read, and the caller sees only success or a thrown
     * error.
     */
    @DELETE("v2/app_users/{user_id}/cards/{card_id}")
    suspend fun deleteCard(@Path("user_id") userId: String,
                        @Path("card_id") cardId: String)

    @GET("v3/user/wallet_balance")
    suspend fun getBalance(): WalletBalanceResponse

    @GET("v3/user/wallet_transactions")
    suspend fun getBalanceExtract(): ArrayList<WalletBalanceExtractResponse>

    @POST("v3/user/wallet_redeem_giftcard")
    suspend fun redeemGiftCard(@Body request: RedeemGiftCardRequest): RedeemGiftCardResponse
}

// endregion
