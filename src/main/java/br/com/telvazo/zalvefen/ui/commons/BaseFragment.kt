/*
 * This base fragment keeps its host as a MainListener when the host implements that interface, and
 * it initializes the SessionManager singleton with the application context on every start.
 */
package br.com.telvazo.zalvefen.ui.commons

import android.content.Context
import androidx.fragment.app.Fragment
import home.MainListener
import session.SessionManager

open class BaseFragment: Fragment() {

   var mainListener: MainListener? = null


    override fun onAttach(context: Context) {

        super.onAttach(context)

        // When the host does not implement MainListener, mainListener stays null, so callers must
        // null-check it.
        if (context is MainListener) {
            try {
                mainListener = context

            } catch (e: ClassCastException) {
                throw ClassCastException(
                    context.toString() +
                            " must implement MainListener"
                )
            }
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        SessionManager.get().initialize(requireContext().applicationContext)
    }


}
