/*
 * Shows a full-height bottom sheet that lists installment options for an order and reports which
 * one the user picks. Callers use present, which stores the card text and a JSON order summary in
 * the arguments before showing the sheet. The lazy card and orderSummary fields read those
 * arguments back later, so they must not be touched before present has run. onCreateDialog
 * arranges for configureBottomSheet to run once the dialog shows, and onViewCreated binds the
 * adapter, card text, formatted total and buttons. Tapping a row stores its index and enables
 * Continue, which delivers the index and dismisses the sheet.
 */
package br.com.telvazo.zalvefen.ui.orderCart.installment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrderSummaryResponseUIModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import extensions.formatBrl
import extensions.setupRecyclerView
import app.installment.InstallmentAdapter
import app.installment.InstallmentSelectionListener
import kotlinx.android.synthetic.main.botton_sheet_installment.*
import org.koin.android.ext.android.inject
import tracking.TrackerComposite

class InstallmentBottomSheet(
    private val listener: InstallmentSelectionListener? = null
) : BottomSheetDialogFragment() {

    private val service by inject<TrackerComposite>()
    /**
     * Index of the last tapped row; it stays 0 until a row is tapped.
     */
    private var selectedInstallment: Int = 0

    private val card by lazy {
        // Throws if the argument is missing, because the cast of a null to a non-null String
        // fails.
        requireArguments().getString(EXTRA_CARD) as String
    }

    private val orderSummary by lazy {
        // Gson returns null for null input, which is why the later uses of orderSummary go through
        // ?.
        Gson().fromJson(
            requireArguments().getString(EXTRA_ORDER_SUMMARY),
            OrderSummaryResponseUIModel::class.java
        )
    }

    private val adapter by lazy {
        // A null summary or rates list gives an adapter with no rows.
        val installments = orderSummary?.installmentInterestRates ?: arrayListOf()
        InstallmentAdapter(
            installmentList = installments,
            onInstallmentSelected = { index ->
                selectedInstallment = index
                btnContinue.isEnabled = true
            }
        ).apply {
            // First accessed in onViewCreated, so the recycler view already exists here.
            recyclerInstallment.setupRecyclerView(adapter = this)
        }
    }

    // Expands the sheet to the full screen height.
    fun configureBottomSheet(dialog: BottomSheetDialog) {
        // The !! throws if the Material container view is absent; it exists once the dialog is
        // shown, which is why this runs from the show listener.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // Sizing the sheet to the screen height and then setting STATE_EXPANDED makes it open at
        // full height instead of peeking.
        layoutParams?.height = getScreenHeight()
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.state = STATE_EXPANDED
    }

    fun present(activity: FragmentActivity, summary: String, card: String) {
        // Both keys come from the companion, so they match the lazy readers above.
        arguments = bundleOf(
            EXTRA_CARD to card,
            EXTRA_ORDER_SUMMARY to summary
        )
        show(activity.supportFragmentManager, "create")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        dialog.setOnShowListener { configureBottomSheet(it as BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.botton_sheet_installment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerInstallment.adapter = adapter
        cardNumber.text = card
        // Leaves the total blank when the summary is null.
        totalAmount.text = orderSummary?.let { it.total.formatBrl() }
        btnContinue.setOnClickListener {
            // Sends the last tapped row's index, or 0 if no row was tapped. A sheet that the system
            // restored sends it to its host activity.
            (listener ?: activity as? InstallmentSelectionListener)?.onSelected(selectedInstallment)
            dismiss()
        }
        arrowDown.setOnClickListener {
            dismiss()
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Reads the display height in pixels, for example 2340 on a 1080x2340 screen.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    companion object {
        private const val EXTRA_CARD = "br.com.telvazo.zalvefen.costumer.EXTRA_CARD"
        private const val EXTRA_ORDER_SUMMARY = "br.com.telvazo.zalvefen.costumer.EXTRA_ORDER_SUMMARY"
    }
}
