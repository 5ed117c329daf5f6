package tracking

import com.moengage.inapp.listeners.InAppData
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import timber.log.Timber

/** Logs the in-app campaigns MoEngage shows and dismisses. */
class ScreenTrackingListener : InAppLifeCycleListener {
    override fun onShown(inAppData: InAppData) = Timber.tag("InApp").d("shown %s", inAppData.campaignName)
    override fun onDismiss(inAppData: InAppData) = Timber.tag("InApp").d("dismissed %s", inAppData.campaignName)
}

/** Logs clicks on in-app campaigns; returns false so MoEngage still runs the campaign's own action. */
class EventTrackingListener : OnClickActionListener {
    override fun onClick(inAppData: InAppData, navigationUrl: String?): Boolean {
        Timber.tag("InApp").d("clicked %s -> %s", inAppData.campaignName, navigationUrl)
        return false
    }
}

/** Logs self-handled campaigns becoming available (the app draws none itself). */
class StateTrackingListener : SelfHandledAvailableListener {
    override fun onSelfHandledAvailable(data: InAppData?) = Timber.tag("InApp").d("self-handled %s", data?.campaignName)
}
