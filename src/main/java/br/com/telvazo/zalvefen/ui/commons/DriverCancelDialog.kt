/*
 * A bottom sheet that BaseActivity shows when a push reports the DriverCancelled status. Its close
 * arrow and ok button dismiss it. Its make_new_wish button starts the activity built by
 * createIntent, using a transition.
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
import app.ids.ViewIds

class DriverCancelDialog : BottomSheetDialogFragment() {



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.botton_sheet_driver_cancel, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }


    private fun setupListeners() {

        requireView().findViewById<DSButton>(ViewIds.make_new_wish).setOnClickListener {
            // The sheet is not dismissed here, so it stays attached to the activity that launched
            // the new screen.
            requireActivity().startActivityWithTransition(requireActivity().createIntent())
        }


        requireView().findViewById<DSButton>(ViewIds.ok).setOnClickListener {
            this.dismiss()
        }

        requireView().findViewById<ImageView>(ViewIds.arrowDown).setOnClickListener {
            this.dismiss()

        }

    }


    companion object {



        fun show(activity: FragmentActivity) {


            // The sheet is shown under the tag create, which the other sheets in this package also
            // use.
            DriverCancelDialog().apply {

            }.show(activity.supportFragmentManager, "create")

        }


    }
}
