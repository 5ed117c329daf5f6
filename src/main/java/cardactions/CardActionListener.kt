package cardactions

import br.com.telvazo.zalvefen.domain.entity.response.CardResponse

/** The wallet screen's answers to its sheets: a gift card redeemed into the balance, a card to delete. */
interface CardActionListener {
    fun onGiftCardAdded()
    fun onCardDeleteRequested(card: CardResponse)
}
