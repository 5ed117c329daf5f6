package app.payment

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PaymentPreferences : KoinComponent {

    private val preferencesHelper: PreferencesHelper by inject()

    /**
     * Null means no default payment method is set.
     */
    fun getDefaultPaymentMethod(): String? = preferencesHelper.defaultPaymentMethod

    fun getDefaultCard(): String? = preferencesHelper.defaultCard

    /**
     * Switching to a new method always clears the remembered card.
     */
    fun updateDefaultPaymentMethod(newPaymentMethod: String?) {
        // Runs even when newPaymentMethod is null or unchanged.
        preferencesHelper.clearDefaultCard()
        preferencesHelper.defaultPaymentMethod = newPaymentMethod
    }

    fun clearDefaultPaymentMethod() {
        // Unlike updateDefaultPaymentMethod, this leaves the stored card in place.
        preferencesHelper.defaultPaymentMethod = null
    }
}
