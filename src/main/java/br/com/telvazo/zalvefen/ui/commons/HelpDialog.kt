/*
 * A help bottom sheet whose understood button reports to a HelpListener and whose chat bot button
 * opens the FAQ screen. show stores the caller's listener in a companion field before showing a
 * new instance. setupListeners reads that field, or else the host activity, when the view is
 * created. onDestroyView clears the field so the listener is not held after the view is gone.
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
import faq.FaqIntents
import app.ids.ViewIds
import listeners.HelpListener

class HelpDialog : BottomSheetDialogFragment() {



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate( R.layout.bottom_sheet_help, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears the shared field, so any other HelpDialog instance that builds its view
        // later falls back to its activity.
        helpListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }


    private fun setupListeners() {

        val dialog = this

        view?.run {
            findViewById<ImageView>(ViewIds.imageViewArrowDownBottomSheetHelp).setOnClickListener {
                dialog.dismiss()
            }

            // Without a listener the understood button is hidden, and the chat bot button gets no
            // click handler. A sheet that the system restored uses its host activity.
            (helpListener ?: activity as? HelpListener)?.let { listener ->
                findViewById<DSButton>(ViewIds.buttonUnderstoodBottomSheet).setOnClickListener {
                    // onUnderstood runs before dismiss. The chat bot button below leaves the sheet
                    // open.
                    listener.onUnderstood()
                    dialog.dismiss()
                }

                findViewById<DSButton>(ViewIds.btnChatBot).setOnClickListener {
                    // This does nothing when the fragment is no longer attached to an activity.
                    activity?.let { startActivity(FaqIntents.faqIntent(it)) }
                }

            }?: run {
                findViewById<DSButton>(ViewIds.buttonUnderstoodBottomSheet).visibility = View.GONE
            }
        }

    }


    companion object {

        /**
         * Shared by all instances through the companion, replaced on each show() call and cleared
         * when a sheet's view is destroyed.
         */
        private var helpListener: HelpListener? = null

        private fun setHelpListener (listener: HelpListener) {
            helpListener = listener
        }

        fun show(activity: FragmentActivity, helpListener: HelpListener) {


            HelpDialog().apply {

                // This writes the companion field rather than a per-instance one, so the last call
                // to show wins for any sheet whose view is created afterwards.
                setHelpListener(helpListener)

            }.show(activity.supportFragmentManager, "create")

        }


    }
}
