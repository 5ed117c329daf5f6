/*
 * Fulfils WalletApi2 by forwarding card, balance and gift-card calls to WalletSource and returning
 * each flow unchanged. Card calls take the userId explicitly, while balance, extract and gift-card
 * redemption take none, so for those the user is not chosen here.
 */
package app.data.repository

import app.api.WalletApi2
import br.com.telvazo.zalvefen.data.remote.wallet.WalletSource
import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse
import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceResponse
import kotlinx.coroutines.flow.Flow

/**
 * Unlike the other repositories, source is private, so callers can reach wallet data only through
 * these methods.
 */
internal class WalletRepository(
    private val source: WalletSource,
) : WalletApi2 {
    override suspend fun addCard(userId: String, request: AddCardRequest): Flow<AddCardResponse> {
        return source.addCard(userId, request)
    }

    /**
     * Both userId and cardId are needed; neither is checked here.
     */
    override suspend fun deleteCard(userId: String, cardId: String): Flow<Unit> {
        return source.deleteCard(userId, cardId)
    }

    override suspend fun getBalance(): Flow<WalletBalanceResponse> {
        return source.getBalance()
    }

    override suspend fun getBalanceExtract(): Flow<List<WalletBalanceExtractResponse>> {
        return source.getBalanceExtract()
    }

    override suspend fun getCards(userId: String): Flow<List<CardResponse>> {
        return source.getCards(userId)
    }

    override suspend fun redeemGiftCard(request: RedeemGiftCardRequest): Flow<RedeemGiftCardResponse> {
        return source.redeemGiftCard(request)
    }

}
