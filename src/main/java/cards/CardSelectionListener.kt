package cards

import br.com.telvazo.zalvefen.data.models.ResellerPaymentMethodsUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse

/** Clicks on the card rows (CardsAdapter) and on the payment-method rows (listeners.AddressLocator). */
interface CardSelectionListener {
    fun onCardSelected(card: CardResponse)

    /** The row's menu button: the screens open the delete-card sheet for the card. */
    fun onCardMenuClicked(card: CardResponse)

    fun onPaymentMethodSelected(paymentMethod: ResellerPaymentMethodsUIModel) {}
}
