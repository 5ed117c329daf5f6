/*
 * Implements WalletSource by calling WalletApi and republishing each result through a channel kept
 * for that operation. Every method awaits its request, offers the response to that operation's
 * channel, then returns the channel as a Flow, so callers collect the value from the flow rather
 * than from the call itself. The channels are fields, so repeated calls of one method on the same
 * instance feed and expose the same channel.
 */
package br.com.telvazo.zalvefen.data.remote.wallet

import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceResponse
import channels.ValueChannel as ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

// region DATA SOURCE

class WalletDataSource(
    private val api: WalletApi
) : WalletSource {

    /**
     * There is one channel per operation, each living as long as this data source and typed to its
     * method's result.
     */
    private val getCardsChannel = ConflatedBroadcastChannel<ArrayList<CardResponse>>()
    private val addCardChannel = ConflatedBroadcastChannel<AddCardResponse>()
    private val deleteCardChannel = ConflatedBroadcastChannel<Unit>()
    private val getBalanceChannel = ConflatedBroadcastChannel<WalletBalanceResponse>()
    private val getBalanceExtract = ConflatedBroadcastChannel<List<WalletBalanceExtractResponse>>()
    private val redeemGiftCardChannel = ConflatedBroadcastChannel<RedeemGiftCardResponse>()

    /**
     * The API call runs before offer, so a failed request throws here and the channel receives
     * nothing. Returning ArrayList satisfies the interface's List type because Flow's type
     * parameter is covariant.
     */
    override suspend fun getCards(id: String): Flow<ArrayList<CardResponse>> {
        val response = api.getCards(id)
        getCardsChannel.offer(response)
        return getCardsChannel.asFlow()
    }

    override suspend fun addCard(id: String, request: AddCardRequest): Flow<AddCardResponse> {
        val response = api.addCard(id, request)
        addCardChannel.offer(response)
        return addCardChannel.asFlow()
    }

    override suspend fun deleteCard(userId: String, cardId: String): Flow<Unit> {
        api.deleteCard(userId, cardId)
        // The delete returns no body, so Unit is offered to signal that it completed.
        deleteCardChannel.offer(Unit)
        return deleteCardChannel.asFlow()
    }

    override suspend fun getBalance(): Flow<WalletBalanceResponse> {
        val response = api.getBalance()
        getBalanceChannel.offer(response)
        return getBalanceChannel.asFlow()
    }

    override suspend fun getBalanceExtract(): Flow<List<WalletBalanceExtractResponse>> {
        val response = api.getBalanceExtract()
        getBalanceExtract.offer(response)
        return getBalanceExtract.asFlow()
    }

    override suspend fun redeemGiftCard(request: RedeemGiftCardRequest): Flow<RedeemGiftCardResponse> {
        val response = api.redeemGiftCard(request)
        redeemGiftCardChannel.offer(response)
        return redeemGiftCardChannel.asFlow()
    }


}

// endregion
