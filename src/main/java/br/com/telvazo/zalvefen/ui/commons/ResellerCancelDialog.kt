/*
 * Shows a bottom sheet from the botton_sheet_reseller_cancel layout with three tap targets: one
 * starts the screen built by the activity's createIntent with a transition, while the OK button
 * and the down arrow both dismiss the sheet. Callers open it through the companion show. Listeners
 * are attached in onViewCreated because requireView only returns a view once onCreateView has
 * inflated it.
 */
package br.com.telvazo.zalvefen.ui.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.startActivityWithTransition
import home.createIntent

class ResellerCancelDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.botton_sheet_reseller_cancel, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<DSButton>(R.id.make_new_wish).setOnClickListener { onMakeNewWishClicked(it) }
        requireView().findViewById<DSButton>(R.id.ok).setOnClickListener { onOkClicked(it) }
        requireView().findViewById<ImageView>(R.id.arrowDown).setOnClickListener { onArrowDownClicked(it) }
    }

    private fun onMakeNewWishClicked(view: View) {
        // The sheet is not dismissed here, so it stays attached to the current activity while the
        // new screen opens.
        requireActivity().startActivityWithTransition(requireActivity().createIntent())
    }

    private fun onOkClicked(view: View) {
        dismiss()
    }

    private fun onArrowDownClicked(view: View) {
        dismiss()
    }

    companion object {
        fun show(activity: FragmentActivity) {
            // Each call creates and adds a fresh instance under the tag "create"; no existing
            // fragment with that tag is looked up first.
            ResellerCancelDialog().show(activity.supportFragmentManager, "create")
        }
    }
}
