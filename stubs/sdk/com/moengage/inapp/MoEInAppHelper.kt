// Stand-in for MoEngage's in-app helper com.moengage.inapp.MoEInAppHelper (the MoEngage SDK is not served here):
// keeps the registered listeners; no in-app campaign is ever shown, so they are not called.
package com.moengage.inapp

import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener

class MoEInAppHelper private constructor() {
    val lifeCycleListeners = mutableListOf<InAppLifeCycleListener>()
    var clickActionListener: OnClickActionListener? = null
        private set
    var selfHandledListener: SelfHandledAvailableListener? = null
        private set

    fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.add(listener)
    }

    fun setClickActionListener(listener: OnClickActionListener) {
        clickActionListener = listener
    }

    fun setSelfHandledListener(listener: SelfHandledAvailableListener) {
        selfHandledListener = listener
    }

    companion object {
        private val instance = MoEInAppHelper()
        @JvmStatic fun getInstance(): MoEInAppHelper = instance
    }
}
