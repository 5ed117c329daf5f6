/*
 * Bottom sheet with one try-again button, which notifies a ClickListener and then closes; the
 * listener comes from a static field set by show(), or else from the host activity.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import app.callbacks.ClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds

class ErrorCartDialog : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.botton_sheet_error_cart, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so a sheet rebuilt later calls the activity unless show() runs
        // again.
        errorCartListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If neither the stored listener nor the activity provides a ClickListener, the tap only
        // dismisses the sheet.
        view.findViewById<DSButton>(ViewIds.tryAgain).setOnClickListener {
            (errorCartListener ?: activity as? ClickListener)?.onClick()
            dismiss()
        }
    }

    companion object {
        /**
         * Held statically, replaced on each show() and cleared when the view is destroyed; it is not
         * restored with the fragment's arguments.
         */
        private var errorCartListener: ClickListener? = null

        /**
         * No arguments bundle is created; the listener is the only input and is set before the
         * sheet is shown.
         */
        fun show(activity: FragmentActivity, errorCartlistener: ClickListener) {
            setErrorCartListener(errorCartlistener)
            val bottomSheet = ErrorCartDialog()
            bottomSheet.show(activity.supportFragmentManager, "create")
        }

        private fun setErrorCartListener(callback: ClickListener) {
            this.errorCartListener = callback
        }
    }
}
