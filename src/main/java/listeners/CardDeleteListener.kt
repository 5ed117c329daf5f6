package listeners

import br.com.telvazo.zalvefen.domain.entity.response.CardResponse

/** A screen that opens the delete-card sheet for a card. */
interface CardDeleteListener {
    fun onDeleteCardRequested(card: CardResponse)
}
