package app.init

import android.app.Application
import br.com.telvazo.zalvefen.costumer.R
import com.moengage.core.MoEngage
import fc.*
import tracking.EventTrackingListener
import tracking.ScreenTrackingListener
import tracking.StateTrackingListener

object MoEngageInitializer {

    fun initMoEngage(application: Application) {
        val builder = MoEngage.Builder(application, "YOUR_MOENGAGE_APP_ID", fc.a_2.DATA_CENTER_4)

        // The same drawable is passed for both arguments.
        val pushCampaignConfig =
            hc.n_2(R.drawable.ic_push_small, R.drawable.ic_push_small)
        builder.b(pushCampaignConfig).a().also {
            MoEngage.b.b(it)
        }

        // Runs after the built configuration is passed to MoEngage.b.b.
        MoEngageInitializer.registerTrackingListeners()
    }

    fun registerTrackingListeners() {
        // Screen, event and state listeners are each added through a().
        ke.a_2.b.apply {
            a().g(ScreenTrackingListener())
            a().e(EventTrackingListener())
            a().i(StateTrackingListener())
        }
    }
}
