/*
 * Bottom sheet that confirms removing the applied coupon. show stores the callback in a companion
 * field and displays the sheet, and onViewCreated wires the three buttons. The remove button
 * notifies the callback, or the host activity if it implements CouponCallback, and then clears the
 * stored coupon data through LocalStorage.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import app.callbacks.CouponCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import storage.LocalStorage

class RemoveCouponDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.botton_sheet_remove_coupon, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared listener so it does not outlive the view. A recreated dialog then
        // reaches the host activity through the fallback in onRemoveCouponClicked.
        removeCouponListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned the inflated view, so requireView in setupButtons
        // has a view to return.
        setupButtons()
    }

    private fun setupButtons() {
        requireView().findViewById<DSButton>(R.id.removeCouponButton)
                .apply {
                    setOnClickListener(::onRemoveCouponClicked)
                }
        requireView().findViewById<DSButton>(R.id.cancelCoupon)
                .apply {
                    setOnClickListener(::onCancelCouponClicked)
                }
        requireView().findViewById<ImageView>(R.id.arrowDown)
                .apply {
                    setOnClickListener(::onArrowDownClicked)
                }
    }

    /**
     * The callback runs before LocalStorage.clearCouponData, so it is notified while the stored
     * coupon data is still in place; dismiss comes last.
     */
    private fun onRemoveCouponClicked(v: View) {
        (removeCouponListener ?: activity as? CouponCallback)?.onCouponRemoved()
        LocalStorage.clearCouponData()
        dismiss()
    }

    private fun onCancelCouponClicked(v: View) {
        dismiss()
    }

    private fun onArrowDownClicked(v: View) {
        dismiss()
    }

    companion object {

        /**
         * Shared by all instances through the companion. It is replaced on each show call and cleared
         * when the dialog's view is destroyed.
         */
        private var removeCouponListener: CouponCallback? = null

        fun show(activity: FragmentActivity, removeCouponlistener: CouponCallback) {
            val dialog = RemoveCouponDialog()
            removeCouponListener = removeCouponlistener

            dialog.show(activity.supportFragmentManager, "create")
        }

    }

}
