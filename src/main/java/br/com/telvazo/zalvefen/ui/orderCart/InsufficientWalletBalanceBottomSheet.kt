/*
 * Shows a bottom sheet that displays an amount string and reports the user's choice through a
 * ConfirmListener held in the companion. Launcher.show resets the shared confirmed flag, stores
 * the listener, and puts the amount in the arguments under the EXTRA_MONEY key before showing the
 * sheet. Confirm sets the flag, calls onConfirm and dismisses. Cancel, the down arrow or any other
 * close leaves the flag false, so the onDismiss override calls the listener's onDismiss instead.
 * The flag and listener live in the companion, so all instances share them and each show replaces
 * them.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InsufficientWalletBalanceBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read lazily on first use, so it needs show to have set the arguments; if the key is missing,
     * the cast to String throws.
     */
    private val amount: String by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_MONEY") as String
    }

    interface ConfirmListener {
        fun onConfirm()
        fun onDismiss()
    }

    companion object Launcher {
        /**
         * Lets onDismiss tell a confirmed close from a plain dismissal, so a confirmed sheet does
         * not also report onDismiss.
         */
        private var confirmed: Boolean = false

        private var listener: ConfirmListener? = null

        fun setConfirmed(value: Boolean) {
            confirmed = value
        }

        fun show(activity: FragmentActivity, value: String, listener: ConfirmListener) {
            // Reset first so that a confirmation from an earlier sheet does not stop this sheet's
            // dismissal callback.
            setConfirmed(false)
            this.listener = listener
            val tag = "create"
            val modal = InsufficientWalletBalanceBottomSheet().apply {
                arguments = bundleOf("br.com.telvazo.zalvefen.costumer.EXTRA_MONEY" to value)
            }
            modal.show(activity.supportFragmentManager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_insuficient_wallet_balance, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            listener?.onDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindArrowDown()
    }

    private fun bindViews() {
        requireView().findViewById<TextView>(R.id.tvValue).text = amount
        requireView().findViewById<DSButton>(R.id.btnConfirm).setOnClickListener {
            // Set before dismiss() so that the onDismiss override, which runs during the
            // dismissal, skips listener.onDismiss.
            confirmed = true
            listener?.onConfirm()
            dismiss()
        }
        requireView().findViewById<DSButton>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }
    private fun bindArrowDown() {
        requireView().findViewById<AppCompatImageView>(R.id.arrowDown).setOnClickListener {
            dismiss()
        }
    }
}
