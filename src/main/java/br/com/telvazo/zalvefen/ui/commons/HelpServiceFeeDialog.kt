/*
 * A bottom sheet inflated from bottom_sheet_help_service_fee that has no callbacks. show adds a
 * new instance to the activity's fragment manager, and both the close arrow and the understood
 * button just dismiss it.
 */
package br.com.telvazo.zalvefen.ui.commons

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

class HelpServiceFeeDialog : BottomSheetDialogFragment() {



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate( R.layout.bottom_sheet_help_service_fee, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }


    private fun setupListeners() {

        val dialog = this

        // view is already set by the time onViewCreated calls this, so the block runs. If view
        // were null, no click handlers would be attached.
        view?.run {
            findViewById<AppCompatImageView>(ViewIds.imageViewArrowDownBottomSheetServiceFee).setOnClickListener {
                dialog.dismiss()
            }


            findViewById<DSButton>(ViewIds.buttonUnderstoodBottomSheetServiceFee).setOnClickListener {
                dialog.dismiss()
            }




        }

    }


    companion object {



        fun show(activity: FragmentActivity) {


            // Each call creates a fresh instance under the tag create, so repeated calls can stack
            // several sheets.
            HelpServiceFeeDialog().apply {



            }.show(activity.supportFragmentManager, "create")

        }


    }
}
