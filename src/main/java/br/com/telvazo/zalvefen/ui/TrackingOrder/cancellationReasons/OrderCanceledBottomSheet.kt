/*
 * Tells the user an order was canceled and offers two ways out. One button opens the screen built
 * by createIntent and closes the sheet; the arrow only closes it. The listener lives only in a
 * field set by the one-argument constructor and is told onFinished from onCancel. That happens
 * when the dialog is canceled by back press or an outside touch, because a call to dismiss(), as
 * both buttons use, does not invoke onCancel.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.cancellationReasons

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import app.cancellationreason.CancellationListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.openScreen
import home.createIntent
import app.ids.ViewIds

class OrderCanceledBottomSheet : BottomSheetDialogFragment {

    companion object {
        fun newInstance(listener: CancellationListener): OrderCanceledBottomSheet {
            return OrderCanceledBottomSheet(listener)
        }
    }

    /**
     * Null when the system rebuilds the fragment through the no-argument constructor, so no
     * onFinished call follows then.
     */
    private var listener: CancellationListener? = null

    constructor() : super()

    constructor(listener: CancellationListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.botton_sheet_cancelled_order,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<DSButton>(ViewIds.seeResellers)
            .setOnClickListener { onSeeResellersClick(it) }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown)
            .setOnClickListener { onArrowClick(it) }
    }

    private fun onSeeResellersClick(view: View) {
        // The screen is opened first, while the fragment is still attached, as requireActivity and
        // requireContext require.
        openResellers()
        dismiss()
    }

    private fun onArrowClick(view: View) {
        dismiss()
    }

    private fun openResellers() {
        requireActivity().openScreen(requireContext().createIntent())
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onFinished()
    }

    fun show(activity: FragmentActivity) {
        // Uses its own tag, separate from the "create" tag used by the reason sheet.
        show(activity.supportFragmentManager, "OrderCanceledBottomSheet")
    }
}
