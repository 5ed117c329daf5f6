/*
 * Declares the callbacks that the payment adapters raise for wallet switches, bottom-action taps,
 * info taps and method selection; PaymentSectionAdapter passes a single instance down to each
 * nested PaymentMethodAdapter.
 */
package app.payment2

import android.view.View
import br.com.telvazo.zalvefen.domain.entity.response.PaymentConfigBottomAction
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodDto
import br.com.telvazo.zalvefen.domain.entity.response.WalletDto

interface PaymentActionListener {
    fun onWalletToggled(wallet: WalletDto, holder: PaymentSectionAdapter.PaymentSectionViewHolder, isChecked: Boolean)
    fun onBottomActionClicked(creditCardAction: PaymentConfigBottomAction)
    fun onPaymentMethodInfo(v: View, paymentMethod: PaymentMethodDto)
    /**
     * Both calls in PaymentMethodAdapter omit isLegacy, so it arrives as false there.
     */
    fun onPaymentMethodSelected(v: View, paymentMethod: PaymentMethodDto, isLegacy: Boolean = false)
}
