/*
 * Builds a MoEngage configuration with a fixed app identifier, data center and small push icon,
 * initialises the default instance from it, then registers the in-app tracking listeners.
 */
package app.init

import android.app.Application
import br.com.telvazo.zalvefen.costumer.R
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.NotificationConfig
import com.moengage.inapp.MoEInAppHelper
import tracking.EventTrackingListener
import tracking.ScreenTrackingListener
import tracking.StateTrackingListener

object MoEngageInitializer {

    fun initMoEngage(application: Application) {
        val builder = MoEngage.Builder(application, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_4)

        val pushCampaignConfig =
            NotificationConfig(R.drawable.ic_push_small, R.drawable.ic_push_small)
        // The built configuration goes straight into initialiseDefaultInstance, and the same
        // drawable fills both notification icon arguments.
        builder.configureNotificationMetaData(pushCampaignConfig).build().also {
            MoEngage.initialiseDefaultInstance(it)
        }

        // Runs after the built configuration is passed to MoEngage.initialiseDefaultInstance.
        MoEngageInitializer.registerTrackingListeners()
    }

    fun registerTrackingListeners() {
        // Screen, event and state listeners are each added through getInstance().
        MoEInAppHelper.apply {
            // Lifecycle events go to the screen listener, click actions to the event listener and
            // self-handled campaigns to the state listener.
            getInstance().addInAppLifeCycleListener(ScreenTrackingListener())
            getInstance().setClickActionListener(EventTrackingListener())
            getInstance().setSelfHandledListener(StateTrackingListener())
        }
    }
}
