/*
 * Implements a bottom sheet showing the street and number of one address, with buttons to remove
 * it, edit it, or dismiss. show() puts the address in the fragment arguments and stores the
 * listener in a companion field shared by all instances. Each action button calls that listener,
 * or the hosting activity when it implements AddressActionListener, and then dismisses the sheet.
 * onDestroyView clears the stored listener.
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
import app.address2.AddressActionListener

class EditAddressDialog : BottomSheetDialogFragment() {
    /**
     * Read lazily from the arguments, so it is available after recreation. It is null only if the
     * arguments hold no "address".
     */
    private val address by lazy {
        requireArguments().getParcelable<AddressUIModel>("address")
    }

    companion object {
        /**
         * Static, so it is not restored after recreation, and each show() call replaces the
         * listener for every open instance.
         */
        private var editListener: AddressActionListener? = null

        fun show(
            activity: FragmentActivity,
            address: AddressUIModel,
            editAddressListener: AddressActionListener,
        ) {
            val dialog = EditAddressDialog()
            editListener = editAddressListener
            dialog.arguments = bundleOf(
                "address" to address
            )
            dialog.show(activity.supportFragmentManager, "create")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(
            R.layout.botton_sheet_edit_address, container,
            false
        )

        root.findViewById<TextView>(R.id.address).text =
            "${address?.street}, ${address?.number}"

        // In ChooseAddressActivity, onAddressRemoved deletes the address by id.
        root.findViewById<DSButton>(R.id.buttonRemoveAddress).setOnClickListener {
            address?.let {
                (editListener ?: activity as? AddressActionListener)?.onAddressRemoved(it)
            }
            dismiss()
        }

        root.findViewById<DSButton>(R.id.buttonEditAddress).setOnClickListener {
            address?.let {
                // Passes true so the address screen opens with isUpdate set.
                (editListener ?: activity as? AddressActionListener)?.onAddressEdited(it, true)
            }
            dismiss()
        }
        root.findViewById<DSButton>(R.id.cancelButton).setOnClickListener {
            dismiss()
        }

        root.findViewById<ImageView>(R.id.icBack).setOnClickListener {
            dismiss()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared listener, so later clicks in any instance fall back to the host
        // activity.
        editListener = null
    }
}
