/*
 * Declares wallet calls as suspend functions returning Flows. The balance and its extract need no
 * arguments, card calls are keyed by a String id, and gift-card redemption takes a request body.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceResponse
import kotlinx.coroutines.flow.Flow

interface WalletApi2 {

    suspend fun getBalance(): Flow<WalletBalanceResponse>

    suspend fun getBalanceExtract(): Flow<List<WalletBalanceExtractResponse>>

    suspend fun getCards(id: String): Flow<List<CardResponse>>

    suspend fun addCard(id: String, body: AddCardRequest): Flow<AddCardResponse>

    /**
     * Removal takes the id used by the other card calls plus a paymentId, and yields only Unit.
     */
    suspend fun deleteCard(id: String, paymentId: String): Flow<Unit>

    suspend fun redeemGiftCard(body: RedeemGiftCardRequest): Flow<RedeemGiftCardResponse>
}
