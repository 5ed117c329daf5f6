/*
 * Tells the user whether a delivery can be traced, choosing between two pairs of strings from one
 * flag passed in the arguments. showSheet is the way in: it stores the flag and shows the sheet.
 * onViewCreated reads the flag to fill the title and description, then wires the OK button and
 * down arrow to dismiss.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ids.ViewIds
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TraceableDeliveryBottomSheet : BottomSheetDialogFragment() {

    /**
     * Defaults to false, so a sheet shown without the flag reads as untraceable.
     */
    val isTraceable by lazy {
        requireArguments().getBoolean("br.com.telvazo.zalvefen.costumer.EXTRA_IS_TRACEABLE", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.botton_sheet_traceable_delivery,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, showSheet(activity, true) sets traceable_order_description here and
        // traceable_order below; false picks not_traceable_order_description and
        // untraceable_order.
        requireView().findViewById<TextView>(ViewIds.traceableOrderDescription).text =
            if(isTraceable) requireContext().getString(R.string.traceable_order_description)
            else requireContext().getString(R.string.not_traceable_order_description)

        requireView().findViewById<TextView>(ViewIds.traceableOrderText).text =
            if(isTraceable) requireContext().getString(R.string.traceable_order)
            else requireContext().getString(R.string.untraceable_order)

        requireView().findViewById<DSButton>(ViewIds.okButton).setOnClickListener { dismiss() }
        requireView().findViewById<ImageView>(ViewIds.arrowDown).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Shown under the tag create, the same tag the other sheets in this package use.
         */
        fun showSheet(activity: FragmentActivity, isTraceable: Boolean) {
            TraceableDeliveryBottomSheet().apply {
                arguments = bundleOf("br.com.telvazo.zalvefen.costumer.EXTRA_IS_TRACEABLE" to isTraceable)
            }.show(activity.supportFragmentManager, "create")
        }
    }
}
