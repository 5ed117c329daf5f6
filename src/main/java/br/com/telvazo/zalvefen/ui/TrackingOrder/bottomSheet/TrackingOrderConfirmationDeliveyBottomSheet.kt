/*
 * Asks the user to confirm a delivery and passes the confirmation to the tracking view model. Once
 * a result arrives it closes and refreshes the tracking screen. showSheet stores the order
 * response string in the arguments, and the confirm button hands it to confirmDelivery. The view
 * model's loading and result LiveData are observed for the view's lifetime: loading drives a
 * loading overlay and the result triggers the closing step. Cancel and the down arrow simply
 * dismiss.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ids.ViewIds
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.TrackingOrder.TrackingOrderActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import ui.trackingorder.viewmodel.TrackingOrderViewModel

class TrackingOrderConfirmationDeliveyBottomSheet : BottomSheetDialogFragment() {

    /**
     * getString is called without a default, so a missing or null argument gives null, and then
     * the confirm button does nothing.
     */
    val orderResponse by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_RESPONSE")
    }

    /**
     * Koin resolves this lazily on first use, which here is when observeViewModel runs.
     */
    val viewModel: TrackingOrderViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.tracking_order_confirmation_delivery_bottom_sheet,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        bindClickListeners()
        // The observers are tied to viewLifecycleOwner, so they stop once the view is destroyed
        // and are added again if the view is recreated.
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.getLoading().observe(viewLifecycleOwner) {
            requireView().findViewById<RelativeLayout>(ViewIds.loading)
                .visibility = if (it) View.VISIBLE else View.GONE
        }

        // Any emitted result closes the sheet; the value itself is not inspected.
        viewModel.getRateOrderResult().observe(viewLifecycleOwner) {
            dismiss()
            // refresh is called only when the host is TrackingOrderActivity; any other host just
            // sees the sheet close.
            with(requireActivity()) {
                if(this is TrackingOrderActivity) refresh()
            }
        }
    }

    companion object {
        fun showSheet(activity: FragmentActivity, orderResponse: String?) {
            TrackingOrderConfirmationDeliveyBottomSheet().apply {
                arguments = bundleOf("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_RESPONSE" to orderResponse)
            }.show(activity.supportFragmentManager, "create")
        }
    }

    fun bindClickListeners() {
        requireView().findViewById<DSButton>(ViewIds.btnConfirmationDelivery).setOnClickListener {
            (orderResponse)?.let { viewModel.confirmDelivery(it) }
        }

        requireView().findViewById<DSButton>(ViewIds.btnCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
            dismiss()
        }
    }
}
