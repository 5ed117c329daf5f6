/*
 * Shows a bottom sheet that asks for confirmation before removing the product passed in its
 * arguments. Confirming reports the product through `onProductChanged`; any other way the fragment
 * ends, through cancel, back or a plain dismiss, reports it through `onProductSelected` from
 * onDestroy. Both reports go to the listener stored by `Launcher.show`, or to the host activity
 * when it is a ProductListener. The `notifyOnDestroy` flag keeps the confirm path from also
 * sending the destroy report.
 */
package br.com.telvazo.zalvefen.ui.reseller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ids.ViewIds
import app.reseller.ProductListener
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RemoveProductDialog : BottomSheetDialogFragment() {

    /**
     * Reads the "product" argument once on first use; the nullable cast leaves the name blank and
     * skips all listener calls when it is absent.
     */
    private val productLazy: Lazy<ProductUIModel?> = lazy {
        requireArguments().getSerializable("product") as ProductUIModel?
    }
    private var notifyOnDestroy = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.botton_sheet_remove_product,
            container,
            false
        )

        view.findViewById<TextView>(ViewIds.productDescription).text =
            getProduct()?.name

        view.findViewById<DSButton>(ViewIds.btnConfirm).setOnClickListener(::onConfirmClicked)

        view.findViewById<DSButton>(ViewIds.cancelButton).setOnClickListener(::onCancelClicked)

        view.findViewById<ImageView>(ViewIds.icBack).setOnClickListener(::onBackClicked)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change destroys and recreates the dialog without the user closing it, so
        // no report is sent then.
        if (notifyOnDestroy && activity?.isChangingConfigurations != true) {
            getProduct()?.let { (removeListener ?: activity as? ProductListener)?.onProductSelected(it) }
        }
        removeListener = null
    }

    private fun onConfirmClicked(view: View) {
        getProduct()?.let { (removeListener ?: activity as? ProductListener)?.onProductChanged(it) }
        // Cleared before `dismiss()` because dismissing leads to onDestroy, which would otherwise
        // also call `onProductSelected`.
        notifyOnDestroy = false
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    fun getProduct() = productLazy.value

    companion object Launcher {

        /**
         * Held by the companion, so every instance uses the listener from the latest show call. It
         * is cleared when a dialog is destroyed; a restored dialog then uses its host activity.
         */
        private var removeListener: ProductListener? = null

        fun show(
            activity: FragmentActivity,
            product: ProductUIModel,
            removeProductListener: ProductListener
        ) {
            val fragment = RemoveProductDialog()
            // Stored before the dialog shows, so a later `show` call replaces the listener for any
            // dialog still open.
            removeListener = removeProductListener
            // Stored under the key that `productLazy` reads back with `getSerializable`.
            fragment.arguments = bundleOf("product" to product)
            fragment.show(activity.supportFragmentManager, "create")
        }
    }
}
