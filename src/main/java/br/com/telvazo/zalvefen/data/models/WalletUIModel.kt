package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.CardResponse

/**
 * Groups a wallet's card responses into one UI model.
 */
data class WalletUIModel (
        val cards: List<CardResponse>
)
