/*
 * A bottom sheet for a connection error that offers a retry. create stores a Refreshable on the
 * new instance. When the view is created, setupListeners wires the close arrow to dismiss and the
 * try again button to refresh and then dismiss. It falls back to the host activity when no
 * listener was stored, and hides the button when neither exists. Every dismissal is reported to an
 * optional OnDismissListener.
 */
package br.com.telvazo.zalvefen.ui.commons

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ids.ViewIds
import app.viewmodel2.Refreshable

class ConnectionErrorDialog : BottomSheetDialogFragment() {
     private var dismissListener: OnDismissListener? = null

    /**
     * Held by this instance only; a sheet restored by the system takes the host screen's.
     */
    private var tryAgainListener: Refreshable? = null

    interface OnDismissListener {
        fun onDismiss()
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.botton_sheet_connection_error, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, whether it comes from the arrow, the try again button or
        // the system.
        dismissListener?.onDismiss()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }


    private fun setupListeners() {

        requireView().findViewById<ImageView>(ViewIds.arrowDown).setOnClickListener {
            this.dismiss()

        }

        (tryAgainListener ?: activity as? Refreshable)?.let { listener ->
            requireView().findViewById<DSButton>(ViewIds.tryAgain).setOnClickListener {

                // The refresh is triggered before the sheet closes, so the onDismiss callback
                // fires after the retry has already started.
                listener.refresh()
                this.dismiss()

            }
        } ?: run {
            requireView().findViewById<DSButton>(ViewIds.tryAgain).visibility = View.GONE
        }

    }


    fun setDismissListener(listener: OnDismissListener) {
        this.dismissListener = listener
    }







    companion object {


        /**
         * This is private to the companion, so the listener can only be set through create.
         */
        private fun ConnectionErrorDialog.setTryAgainListener (listener: Refreshable) {

            tryAgainListener = listener

        }


        fun create(activity: AppCompatActivity, tryAgainConnectionListener: Refreshable): ConnectionErrorDialog {


            return ConnectionErrorDialog().apply {

                setTryAgainListener(tryAgainConnectionListener)

            }

        }


    }
}
