/*
 * Inflates the connection error layout and wires its two controls in onViewCreated, because
 * requireView throws before the view exists. BaseActivity reaches it through the companion show,
 * which adds the sheet under the tag create.
 */
package br.com.telvazo.zalvefen.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.ErrorDialogListener
import app.ids.ViewIds

/**
 * Bottom sheet for connection errors. The arrow only dismisses it, and the retry button hands
 * control to the listener, or to the host's listener when the system restored the sheet.
 */
class ConnectionErrorDialog(private val listener: ErrorDialogListener? = null): BottomSheetDialogFragment() {

companion object {
    /**
     * Each call creates and shows a new sheet; it does not check for one already under the same
     * tag.
     */
    fun show(activity: FragmentActivity, listener: ErrorDialogListener) {
        val dialog = ConnectionErrorDialog(listener)
        dialog.show(activity.supportFragmentManager, "create")
    }
}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.botton_sheet_connection_error, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(ViewIds.arrowDown).setOnClickListener {
            this.dismiss()
        }
        // After the system recreates the sheet, the constructor listener is null, so the host
        // BaseActivity's listener is used instead. If neither exists, the tap does nothing. Retry
        // never dismisses the sheet itself.
        requireView().findViewById<DSButton>(ViewIds.tryAgain).setOnClickListener {
           (listener ?: (activity as? BaseActivity)?.listener)?.onTryAgain()
        }
    }
}
