/*
 * Asks for a card CVV in a bottom sheet that shows card text and a total amount passed in as
 * arguments, then hands the entered text to a StringListener. Launcher.show stores the listener in
 * the companion and creates the sheet with the amount and card under their EXTRA keys. On
 * Continue, non-empty input goes to the stored listener, or to the host activity if it implements
 * StringListener, and the sheet closes. Empty input shows an error on the field instead. The
 * tooltip icon opens WalletBottomSheetCVV, and Cancel or the down arrow only dismiss.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ordercart.StringListener
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.wallet.bottomsheet.WalletBottomSheetCVV
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderCartConfirmCVVBottomSheet : BottomSheetDialogFragment() {

    /**
     * Both values are read lazily from the arguments, so they exist only once show has set them; a
     * missing key makes the cast throw.
     */
    private val amount: String by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_AMOUNT") as String
    }
    private val card: String by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_CARD") as String
    }

    companion object Launcher {
        /**
         * Static and shared by all instances. It stays set until the next show or setListener
         * call, or until onDestroyView clears it.
         */
        private var listener: StringListener? = null
        fun setListener(value: StringListener?) {
            listener = value
        }

        fun show(activity: FragmentActivity, listener: StringListener, card: String, amount: String) {
            setListener(listener)
            val tag = "create"
            val modal = OrderCartConfirmCVVBottomSheet().apply {
                arguments = bundleOf(
                    "br.com.telvazo.zalvefen.costumer.EXTRA_AMOUNT" to amount,
                    "br.com.telvazo.zalvefen.costumer.EXTRA_CARD" to card
                )
            }
            modal.show(activity.supportFragmentManager, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_cvv_order, container, false)

    override fun onDestroyView() {
        // Clearing the listener before the superclass call means the companion no longer refers to
        // this sheet's listener once the view is gone.
        setListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()
        bindArrowDown()
        requireView().findViewById<TextView>(R.id.cardNumber).text = card
        requireView().findViewById<TextView>(R.id.totalAmount).text = amount
        requireView().findViewById<AppCompatImageView>(R.id.btnTooltip).setOnClickListener {
            WalletBottomSheetCVV.show(requireActivity())
        }
    }

    private fun bindButtons() {
        requireView().findViewById<DSButton>(R.id.btnContinue).setOnClickListener {
            with(requireView().findViewById<DSInputView>(R.id.inputHolderCVV)) {
                // Only emptiness is checked, so any non-empty text is forwarded unchanged. It goes
                // to the stored listener or, if none is set, to the activity when that implements
                // StringListener; if neither applies, no callback runs, but the sheet still
                // dismisses.
                if (text.isNotEmpty()) {
                    (listener ?: activity as? StringListener)?.onStringSelected(text)
                    dismiss()
                } else {
                    // The sheet stays open in this branch, so the user can correct the field and
                    // press Continue again.
                    setErrorStatus("CVV informado é inválido.")
                }
            }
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
