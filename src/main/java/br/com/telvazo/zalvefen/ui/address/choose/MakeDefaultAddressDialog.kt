/*
 * Shows a bottom sheet that asks the user to confirm one address, passed in as a parcelable
 * argument under the key "address". The companion's show() stores the caller's listener in a
 * shared static field, attaches the address and shows the sheet. Confirm hands the address to that
 * listener, or else to the host activity if it implements AddressSelectionListener, and then
 * dismisses. Cancel and back only dismiss, and onDestroy clears the shared listener.
 */
package br.com.telvazo.zalvefen.ui.address.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds
import app.address2.AddressSelectionListener

class MakeDefaultAddressDialog : BottomSheetDialogFragment() {
    
     /**
      * Lazy, so the bundle is read on first use, after show() has set it; requireArguments()
      * throws if the fragment has no arguments, and a missing key gives null.
      */
     private val address: AddressUIModel? by lazy{
         requireArguments().getParcelable("address")
     }

    private fun onConfirmClick(view: View) {
        // The stored listener wins and the activity cast is the fallback; if neither exists, or
        // the address is null, nobody is notified but the sheet still closes.
        address?.let { stableAddress ->
            (defaultAddressListener ?: activity as? AddressSelectionListener)?.onAddressSelected(stableAddress)
            dismiss()
        } ?: dismiss()
    }

    private fun onCancelClick(view: View) {
         dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.botton_sheet_make_default_address, container, false)


        root.findViewById<TextView>(ViewIds.street).text = address?.street
        root.findViewById<TextView>(ViewIds.moreAddress).text = address?.moreAddress

        // A null complement hides its row entirely rather than showing blank text; an empty string
        // keeps the row visible.
        address?.complement?.let {
            root.findViewById<TextView>(ViewIds.complementAddress).text = it
        } ?: run{
            root.findViewById<View>(ViewIds.complementAddress).visibility = View.GONE
        }

        root.findViewById<DSButton>(ViewIds.confirm).setOnClickListener(::onConfirmClick)
        root.findViewById<DSButton>(ViewIds.cancelButton).setOnClickListener(::onCancelClick)
        root.findViewById<ImageView>(ViewIds.icBack).setOnClickListener(::onBackClick)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        defaultAddressListener = null
    }

    companion object {

        // Shared with the dialog instance created in show()
        private var defaultAddressListener: AddressSelectionListener? = null

        fun show(activity: FragmentActivity, address: AddressUIModel, defaultAddressListener: AddressSelectionListener) {
            // The listener lives in the companion, so a later show() replaces it for every
            // instance. Destroying the dialog clears it.
            this.defaultAddressListener = defaultAddressListener
            val dialog = MakeDefaultAddressDialog().apply {
                arguments = bundleOf("address" to address)
            }
            // The fragment is added under the tag "create" on the activity's support fragment
            // manager.
            dialog.show(activity.supportFragmentManager, "create")
        }
    }

}
