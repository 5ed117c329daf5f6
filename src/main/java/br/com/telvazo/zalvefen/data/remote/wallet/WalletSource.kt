/*
 * Defines the wallet operations the data layer exposes: a user's cards, adding and deleting cards,
 * the balance, its transaction list and gift-card redemption. Each is a suspend function that
 * yields a Flow of the result, so implementations may run the request before handing back the
 * stream.
 */
package br.com.telvazo.zalvefen.data.remote.wallet

import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceResponse
import kotlinx.coroutines.flow.Flow

// region SOURCE

interface WalletSource {

    suspend fun getCards(id: String): Flow<List<CardResponse>>

    suspend fun addCard(id: String,
                     request: AddCardRequest): Flow<AddCardResponse>

    /**
     * Emits Unit, since deleting a card carries no result data.
     */
    suspend fun deleteCard(userId: String,
                        cardId: String): Flow<Unit>

    suspend fun getBalance(): Flow<WalletBalanceResponse>

    suspend fun getBalanceExtract(): Flow<List<WalletBalanceExtractResponse>>

    suspend fun redeemGiftCard(request: RedeemGiftCardRequest): Flow<RedeemGiftCardResponse>
}

// endregion
