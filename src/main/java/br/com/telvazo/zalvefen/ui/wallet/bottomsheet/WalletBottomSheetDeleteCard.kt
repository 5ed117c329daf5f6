/*
 * Shows a bottom sheet for one saved card, with a delete action and a default-card button, and
 * reports the result back to whichever host activity opened it. The card is passed through a
 * companion field that show() sets before displaying the sheet, and onViewCreated reads it to fill
 * the views and wire the buttons. Deleting goes through WalletViewModel, and the sheet reacts to
 * its wallet, loading and errorMessage LiveData. On success it refreshes the host according to its
 * activity type, dismisses itself and posts a snackbar; on error it dismisses and posts an error
 * snackbar.
 */
package br.com.telvazo.zalvefen.ui.wallet.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.WalletUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import br.com.telvazo.zalvefen.ui.orderCart.OrderCartActivityV2
import br.com.telvazo.zalvefen.ui.wallet.WalletCardManagerActivity
import br.com.telvazo.zalvefen.ui.wallet.WalletChoosePaymentMethodActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import snackbar.SnackbarBuilder
import status.Severity
import app.payment.WalletViewModel

class WalletBottomSheetDeleteCard : BottomSheetDialogFragment() {

    private val viewModel: WalletViewModel by viewModel()

    companion object {
        // Card shown by the next sheet; set before the sheet is displayed.
        private var selectedCard: CardResponse? = null

        fun show(activity: FragmentActivity, card: CardResponse) {
            // The card is kept in the companion rather than in fragment arguments, so it must be
            // assigned before show(); bindCardInfo and onDeleteCardClick read it later, and a null
            // card leaves the inflated text untouched and makes delete a no-op.
            selectedCard = card
            val bottomSheetDeleteCard =
                WalletBottomSheetDeleteCard()
            bottomSheetDeleteCard.show(
                activity.supportFragmentManager,
                "create"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_delete_card, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCardInfo()
        setupButtons()
        observeState()
    }

    private fun bindCardInfo() {
        selectedCard?.let { card ->
            requireView().findViewById<TextView>(ViewIds.tvCardBrand).text = card.getFormattedCardBrandBottomSheet()
            requireView().findViewById<TextView>(ViewIds.tvCardNumber).text = card.number
        }
    }

    private fun setupButtons() {
        requireView().findViewById<LinearLayout>(ViewIds.btnDeleteCard)
            .setOnClickListener { onDeleteCardClick(it) }
        requireView().findViewById<DSButton>(ViewIds.btnDefaultCard)
            .setOnClickListener { onDefaultCardClick(it) }
    }

    private fun onDeleteCardClick(view: View) {
        // Only starts the request; the outcome arrives through the wallet or errorMessage
        // observers registered in observeState.
        selectedCard?.let { card -> viewModel.deleteCard(card.id) }
    }

    private fun onDefaultCardClick(view: View) {
        // Only WalletCardManagerActivity is refreshed here; with any other host the sheet just
        // closes.
        if (requireActivity() is WalletCardManagerActivity) {
            (requireActivity() as WalletCardManagerActivity).refreshWallet()
        }
        dismiss()
    }

    private fun observeState() {
        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener { onArrowDownClick(it) }
        // Any value the wallet LiveData delivers is handled as a finished removal.
        viewModel.wallet.observe(this) { wallet -> onCardRemoved(wallet) }
        viewModel.loading.observe(this) { loading -> onLoadingChanged(loading) }
        viewModel.errorMessage.observe(this) { errorMessage -> onRemoveCardError(errorMessage) }
    }

    private fun onCardRemoved(wallet: WalletUIModel?) {
        finishAfterRemoval()
        dismiss()
        // The snackbar is attached to a view looked up in the host activity by
        // R.id.orderViewScroll, not to the sheet's own view.
        SnackbarBuilder(requireActivity().findViewById(R.id.orderViewScroll))
            .setMessage(getString(R.string.checkout_remove_card_sucess))
            .setType(Severity.SUCCESS)
            .show()
    }

    private fun onLoadingChanged(loading: Boolean) {
        // While loading, the progress bar replaces both action buttons, so neither can be tapped
        // again until the request settles.
        requireView().findViewById<ProgressBar>(ViewIds.progressBarBottomSheetDeleteCard).visibility =
            if (loading) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.btnDeleteCard).visibility =
            if (loading) View.GONE else View.VISIBLE
        requireView().findViewById<DSButton>(ViewIds.btnDefaultCard).visibility =
            if (loading) View.GONE else View.VISIBLE
    }

    private fun onRemoveCardError(errorMessage: String?) {
        dismiss()
        SnackbarBuilder(requireActivity().findViewById(R.id.orderViewScroll))
            .setMessage(getString(R.string.checkout_remove_card_error))
            .setType(Severity.ERROR)
            .show()
    }

    private fun onArrowDownClick(view: View) {
        dismiss()
    }

    private fun finishAfterRemoval() {
        // The type checks are independent, so each matching host gets its own reload call.
        if (requireActivity() is WalletCardManagerActivity) {
            (requireActivity() as WalletCardManagerActivity).refreshWallet()
        }
        if (requireActivity() is WalletChoosePaymentMethodActivity) {
            (requireActivity() as WalletChoosePaymentMethodActivity).reloadWallet()
        }
        if (requireActivity() is OrderCartActivityV2) {
            (requireActivity() as OrderCartActivityV2)
                .apply {
                    // The pay button is disabled before the cart reloads.
                    findViewById<DSButton>(R.id.btnPay).isEnabled = false
                    loadOrderCart()
                }
        }
    }
}
