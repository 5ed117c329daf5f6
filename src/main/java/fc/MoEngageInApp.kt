package fc

import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener

/** Obfuscated names of MoEngage's in-app helper (ke.a_2): b = its companion, a() = getInstance(), g = addInAppLifeCycleListener, e = setClickActionListener, i = setSelfHandledListener. */
val MoEInAppHelper.Companion.b get() = this

fun MoEInAppHelper.Companion.a() = getInstance()

fun MoEInAppHelper.g(listener: InAppLifeCycleListener) = addInAppLifeCycleListener(listener)

fun MoEInAppHelper.e(listener: OnClickActionListener) = setClickActionListener(listener)

fun MoEInAppHelper.i(listener: SelfHandledAvailableListener) = setSelfHandledListener(listener)
