// Stand-in for MoEngage's com.moengage.core.MoECoreHelper (the MoEngage SDK is not served here).
// Logging out forgets the user attributes that MoEAnalyticsHelper holds.
package com.moengage.core

import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper

object MoECoreHelper {
    fun logoutUser(context: Context) {
        MoEAnalyticsHelper.userAttributes.clear()
    }
}
