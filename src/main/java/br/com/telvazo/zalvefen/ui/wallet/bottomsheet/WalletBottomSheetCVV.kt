/*
 * Informational bottom sheet about the card CVV that the user can only close. show opens a new
 * instance under the tag "create", the same tag the gift card sheet uses. onViewCreated wires both
 * the tooltip button and the down arrow to dismiss the sheet.
 */
package br.com.telvazo.zalvefen.ui.wallet.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds

class WalletBottomSheetCVV : BottomSheetDialogFragment() {

    companion object {
        fun show(activity: FragmentActivity) {
            WalletBottomSheetCVV().show(activity.supportFragmentManager, "create")
        }
    }

    /**
     * Applies the DialogStyle theme here in onCreate, because setStyle has to run before the
     * dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_cvv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTooltipListener()
        setupArrowListener()
    }

    fun setupTooltipListener() {
        requireView().findViewById<DSButton>(ViewIds.btnTooltipCVV)
            .setOnClickListener { onTooltipCloseClick(it) }
    }

    fun setupArrowListener() {
        requireView().findViewById<AppCompatImageView>(ViewIds.arrowDown)
            .setOnClickListener { onArrowDownClick(it) }
    }

    private fun onTooltipCloseClick(view: View) {
        dismiss()
    }

    private fun onArrowDownClick(view: View) {
        dismiss()
    }

    /**
     * Only delegates to the base class, since this sheet holds no listener or view-model state to
     * release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
