/*
 * Builds WalletUIModel values either from one newly added card or from an existing card list.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.WalletUIModel
import br.com.telvazo.zalvefen.domain.entity.response.AddCardResponse
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse

object WalletUIMapper{
    /**
     * Copies only id, brand and number into a single-element card list.
     */
    fun map(addCardResponse: AddCardResponse) =
        WalletUIModel(listOf(CardResponse(addCardResponse.id, addCardResponse.brand, addCardResponse.number)))

    fun mapCards(list: List<CardResponse>) = WalletUIModel(list)
}
