/*
 * Bottom sheet that asks the buyer to confirm removing a cart product and shows that product's
 * description. show stores the listener on the instance and puts the product in the arguments
 * bundle. Confirming reports the product to that listener, or to the host activity when no
 * listener is set. Every button then dismisses the sheet.
 */
package br.com.telvazo.zalvefen.ui.orderCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import cart.CartProduct
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ordercart.CartProductListener

class OrderCartRevisionRemoveProductDialog : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on first use. requireArguments throws if the fragment has no
     * arguments. If the product key is missing, the value is null: the description stays empty and
     * confirm only dismisses.
     */
    private val product: CartProduct? by lazy {
        requireArguments().getSerializable("product") as CartProduct?
    }

    private var isCancellable = true

    /**
     * Not kept when the fragment is recreated, because only the arguments are restored. The
     * confirm handler then falls back to the host activity if it implements CartProductListener.
     */
    private var listener: CartProductListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.botton_sheet_remove_product, container, false).also { view ->
            view.findViewById<TextView>(R.id.productDescription)
                    .apply {
                        text = product?.description
                    }

            view.findViewById<DSButton>(R.id.btnConfirm)
                    .apply {
                        setOnClickListener(::onConfirmClicked)
                    }
            view.findViewById<DSButton>(R.id.cancelButton)
                    .apply {
                        setOnClickListener(::onCancelClicked)
                    }
            view.findViewById<ImageView>(R.id.icBack)
                    .apply {
                        setOnClickListener(::onCloseClicked)
                    }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onConfirmClicked(v: View) {
        // When the sheet is shown from OrderCartRevisionActivity, the listener is that activity,
        // and its onProductChanged finishes it.
        product?.let { (listener ?: activity as? CartProductListener)?.onProductChanged(it) }
        isCancellable = false
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    companion object {

        fun show(activity: FragmentActivity, product: CartProduct, removeProductListener: CartProductListener) {
            val dialog = OrderCartRevisionRemoveProductDialog()
            dialog.listener = removeProductListener

            dialog.apply {
                // The product goes in the arguments bundle. The listener does not, because it is
                // held by the dialog instance.
                arguments = bundleOf("product" to product)
            }
            // Shown under the tag create, which RemoveCouponDialog also uses.
            dialog.show(activity.supportFragmentManager, "create")
        }
    }
}
