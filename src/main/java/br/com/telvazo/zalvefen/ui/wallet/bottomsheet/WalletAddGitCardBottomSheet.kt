/*
 * Bottom sheet where the user types a gift card code and redeems it through WalletViewModel. show
 * stores the caller's listener in the companion and opens a new sheet, and onViewCreated registers
 * the view-model observers before wiring the buttons. A tap on the add button sends the typed code
 * to redeemGiftCard, and the outcome comes back through the loading, redeemResult and redeemError
 * LiveData. Loading toggles a progress overlay, success closes the sheet and notifies the
 * listener, and an error is shown on the input. The stored listener is cleared when the view is
 * destroyed.
 */
package br.com.telvazo.zalvefen.ui.wallet.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import giftcard.CardActionListener
import app.ids.ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.WalletViewModel

class WalletAddGitCardBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Shared by every instance of the sheet. Each show call replaces it, and it is cleared
         * when the sheet's view is destroyed.
         */
        private var listener: CardActionListener? = null

        /**
         * The listener is assigned before the fragment is created, so the sheet reads it from the
         * companion rather than from its arguments, and the arguments bundle stays empty.
         */
        fun show(activity: FragmentActivity, listener: CardActionListener) {
            this.listener = listener
            WalletAddGitCardBottomSheet().apply {
                arguments = bundleOf()
            }.show(activity.supportFragmentManager, "create")
        }
    }

    val viewModel: WalletViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.botton_sheet_wallet_add_git_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupClickListeners()
    }

    fun setupClickListeners() {
        requireView().findViewById<DSButton>(ViewIds.btnAddGitCard)
            .setOnClickListener { onAddCardClick(it) }

        requireView().findViewById<DSButton>(ViewIds.btnCancel)
            .setOnClickListener { onCancelClick(it) }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown)
            .setOnClickListener { onArrowDownClick(it) }
    }

    fun observeViewModel() {
        viewModel.loading.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }

        viewModel.redeemResult.observe(this) { message ->
            onAddCardSuccess(message)
        }

        viewModel.redeemError.observe(this) { error ->
            onAddCardError(error)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        val loading = requireView().findViewById<RelativeLayout>(ViewIds.loading)
        if (isLoading) {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
        }
    }

    /**
     * Falls back to the hosting activity when the companion listener is null, for example after
     * onDestroyView has cleared it. If the activity does not implement CardActionListener, nobody
     * is notified.
     */
    private fun onAddCardSuccess(message: String) {
        dismiss()
        (listener ?: activity as? CardActionListener)?.onGiftCardAdded()
    }

    /**
     * The sheet stays open on an error: the code input loses focus and then displays the error
     * text received from the view model.
     */
    private fun onAddCardError(error: String) {
        // Mostra erro no input
        requireView().findViewById<br.com.zalvefen.designsystem.input.DSInputView>(ViewIds.edtGitCard).clearFocus()
        requireView().findViewById<br.com.zalvefen.designsystem.input.DSInputView>(ViewIds.edtGitCard).setErrorStatus(error)
    }

    private fun onAddCardClick(view: View) {
        val code = requireView().findViewById<DSInputView>(ViewIds.edtGitCard).getText()
        viewModel.redeemGiftCard(code)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onArrowDownClick(view: View) {
        dismiss()
    }

    /**
     * After this runs, a later show must pass a new listener. A success that arrives without one
     * depends on the activity fallback in onAddCardSuccess.
     */
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }
}
