/*
 * Shows a payment confirmation code sheet that opens fully expanded and offers only ways to close
 * it. The style is set in onCreate, and the sheet is expanded in onViewCreated through the
 * BottomSheetDialog's behavior. The confirm button and the down arrow both just dismiss it.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.ids.ViewIds
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PaymentConfirmationCodeBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to come before the dialog is built, which happens after onCreate, so
        // setting it here lets the custom style take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.bottom_payment_confirmation_code,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.dialog as? BottomSheetDialog)?.behavior?.apply { state = BottomSheetBehavior.STATE_EXPANDED  }
        bindClickListeners()
    }

    companion object {
        /**
         * Adds a new instance to the activity's fragment manager under the tag create; no
         * arguments are needed.
         */
        fun showSheet(activity: FragmentActivity) {
            PaymentConfirmationCodeBottomSheet().show(activity.supportFragmentManager, "create")
        }
    }

    fun bindClickListeners() {
        requireView().findViewById<DSButton>(ViewIds.btnConfirmationCode).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
            dismiss()
        }
    }
}
