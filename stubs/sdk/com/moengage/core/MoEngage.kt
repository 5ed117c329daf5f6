// Stand-in for MoEngage's com.moengage.core.MoEngage (the MoEngage SDK is not served here).
// initialiseDefaultInstance keeps the built configuration instead of starting the SDK's services.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        var notificationConfig: NotificationConfig? = null
            private set

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }
    }
}
