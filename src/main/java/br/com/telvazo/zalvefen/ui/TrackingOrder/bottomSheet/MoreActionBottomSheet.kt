/*
 * Offers the order-tracking screen a sheet of further actions for one order: opening FAQ help,
 * calling the reseller and, when allowed, cancelling it. newInstance puts the order id, phone
 * number and cancel flag in the arguments bundle, and the properties read them lazily. The
 * cancellation listener comes through the constructor instead. Click handlers are bound in
 * onViewCreated, and each action button dismisses the sheet after it acts; cancel first opens
 * CancellationReasonBottomSheet for the same order.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.cancellationreason.CancellationListener
import faq.FaqIntents
import app.ids.ViewIds
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.TrackingOrder.cancellationReasons.CancellationReasonBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener arrives through the constructor and is handed on to CancellationReasonBottomSheet
 * when cancel is pressed. A sheet that the system restores has none, so the reason sheet falls back
 * to the host activity.
 */
class MoreActionBottomSheet(private val orderCanceledListener: CancellationListener? = null) : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on first use and cached after that. requireArguments throws if no
     * bundle was set, and a bundle without this key gives an empty string.
     */
    val orderId by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_ID", "")
    }

    val telephony by lazy {
        requireArguments().getString("br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_TELEPHONY", "")
    }

    /**
     * False when the key is absent, so the cancel button stays hidden unless the caller asked for
     * it.
     */
    val permittedCancel by lazy {
        requireArguments().getBoolean("br.com.telvazo.zalvefen.costumer.EXTRA_PERMITTED_CANCEL", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.botton_sheet_cancel_order,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run here and not earlier, because every lookup in bindClickListeners goes
        // through requireView, which throws until onCreateView has returned the layout.
        bindClickListeners()
    }

    companion object

    /**
     * Builds a fresh sheet that shares this instance's cancellation listener. It stores the order
     * values under the same keys the lazy properties read.
     */
    fun newInstance(
        activity: FragmentActivity,
        orderCode: String,
        orderId: String,
        telephony: String,
        permittedCancel: Boolean
    ): MoreActionBottomSheet =
        MoreActionBottomSheet(orderCanceledListener).apply {
            arguments = bundleOf(
                "br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_CODE" to orderCode,
                "br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_ID" to orderId,
                "br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_TELEPHONY" to telephony,
                "br.com.telvazo.zalvefen.costumer.EXTRA_PERMITTED_CANCEL" to permittedCancel
            )
        }

    // Without the call permission it is only requested; the call itself is not placed.
    fun callReseller(telephony: String) {
        if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            // The grant result goes to the host activity and nothing here retries, so the user has
            // to press call again once permission is given.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CALL_PHONE),
                333
            )
        else
            try { startActivity(
                Intent(Intent.ACTION_CALL, Uri.parse("tel:$telephony"))
            ) } catch (ex: SecurityException) { ex.printStackTrace() }
    }

    fun hideCancelButton() {
        // The safe calls mean nothing happens once the sheet was dismissed (the tracking screen
        // still holds it) or if the layout has no such button.
        view?.findViewById<DSButton>(ViewIds.btnCancelOrder)?.let {
            it.visibility = View.GONE
        }
    }

    fun bindClickListeners() {
        // startActivity runs before dismiss, so the FAQ screen opens as the sheet closes.
        requireView().findViewById<DSButton>(ViewIds.btnTalkZalveFen).setOnClickListener {
            startActivity(FaqIntents.newIntent(requireActivity()))
            dismiss()
        }

        // When permittedCancel is true the button is made visible and wired; when false it is
        // hidden. Either way the flag, not the layout's default visibility, decides whether it
        // shows.
        permittedCancel.let {
            if (it) requireView().findViewById<DSButton>(ViewIds.btnCancelOrder).apply {
                visibility = View.VISIBLE
                setOnClickListener { btn ->
                    CancellationReasonBottomSheet(orderCanceledListener)
                        .show(requireActivity(), orderId)
                    // The reason sheet is shown before this one closes and receives the order id.
                    // A null listener is passed on unchanged.
                    dismiss()
                }
            }
            else hideCancelButton()
        }

        requireView().findViewById<DSButton>(ViewIds.btnCallReseller).setOnClickListener {
            // The sheet is dismissed even when callReseller only asked for permission and placed
            // no call.
            callReseller(telephony)
            dismiss()
        }

        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown).setOnClickListener {
            dismiss()
        }
    }
}
