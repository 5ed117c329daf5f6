/*
 * Shows the order's cancellation reasons in a list and records the one the user taps. On confirm
 * it sends that reason with the order id, tracks an analytics event and opens the canceled-order
 * sheet, then closes. Reasons reach the list along this path: the view model's
 * cancellationReasons, then observeReasons, then submitReasons, then the adapter. The adapter
 * reports taps back through onReasonSelected, which stores the choice and turns on the cancel
 * button. Callers create the instance and then call show(activity, orderId), so the id is in the
 * arguments before it is read.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.cancellationReasons

import app.analytics.OrderTrackingAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.CancellationReasonResponseUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.CancellationReasonRequest
import app.cancellationreason.CancellationListener
import app.cancellationreason.CancellationReasonAdapter
import app.cancellationreason.CancellationReasonView
import app.cancellationreason.CancellationReasonViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.setupAdapter
import app.ids.ViewIds
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.TrackerComposite

/**
 * Lists cancellation reasons for an order and sends the chosen one. The listener is not used here;
 * it is passed on to the confirmation sheet. A sheet that the system restores has none and passes
 * on its host activity.
 */
class CancellationReasonBottomSheet(private val orderCanceledListener: CancellationListener? = null) :
    BottomSheetDialogFragment(),
        CancellationReasonView {

    /**
     * The fragment itself is the adapter's selection callback; the list is attached lazily, so the
     * first call has to come after the view exists.
     */
    private val adapter: CancellationReasonAdapter by lazy {
        CancellationReasonAdapter(this).also {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerCancelReason).setupAdapter(it)
        }
    }
    private val analytics: TrackerComposite by inject()
    private val preferences: PreferencesHelper by inject()

    /**
     * Stays null until a row is picked; each later pick replaces it.
     */
    private var selectedReason: CancellationReasonResponseUIModel? = null

    private val viewModel: CancellationReasonViewModel by viewModel()
    private val orderId: String by lazy {
        // Read from the arguments set in show(); the key must match.
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_ID", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.botton_sheet_cancellation_reason,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeReasons()

        requireView().findViewById<DSButton>(ViewIds.cancelOrderButton).setOnClickListener {
            onConfirmClick(it)
        }

        ViewIds.arrowDown.also { id ->
            requireView().findViewById<AppCompatImageView>(id).setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    fun observeReasons() {
        viewModel.cancellationReasons.observe(this) {
            // Each list the view model emits replaces what the adapter shows.
            submitReasons(it)
        }
    }

    fun submitReasons(list: List<CancellationReasonResponseUIModel>) {
        adapter.updateReasons(list)
    }

    override fun onReasonSelected(item: CancellationReasonResponseUIModel) {
        selectedReason = item
        requireView()
            .findViewById<DSButton>(ViewIds.cancelOrderButton)
            .apply {
                // Runs on every pick; nothing in this class turns the button off again.
                isEnabled = true
                alpha = 1f
            }
    }

    fun onConfirmClick(view: View) {
        // The request is started, not awaited, so the tracking call and the next sheet follow
        // whatever the send's outcome.
        viewModel.sendCancellationReason(
            CancellationReasonRequest(
                selectedReason?.id!!,
                orderId,
            ),
        )

        analytics.track(OrderTrackingAnalytics.trackOrderCancelled())
        val canceledOrderSheet =
            OrderCanceledBottomSheet.newInstance(orderCanceledListener ?: requireActivity() as CancellationListener)
        // Shown through the activity's fragment manager, so it stays up after this sheet is
        // dismissed on the next line.
        canceledOrderSheet.show(requireActivity())

        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun show(activity: FragmentActivity, orderId: String) {
        // Arguments are assigned before show() so that orderId can read them once the fragment is
        // attached.
        arguments = bundleOf(
            "br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_ID" to orderId,
        )
        show(activity.supportFragmentManager, "create")
    }
}
