// Stand-in for MoEngage's com.moengage.core.analytics.MoEAnalyticsHelper (the MoEngage SDK is not served
// here). Keeps tracked events and user attributes in memory, where the real SDK stores and syncs them.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

object MoEAnalyticsHelper {

    /** Tracked events, oldest first: the name and the attributes it carried. */
    val trackedEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    val userAttributes: MutableMap<String, Any> = linkedMapOf()

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        trackedEvents.add(eventName to properties.attributes.toMap())
    }

    fun setUserName(context: Context, userName: String) {
        userAttributes["USER_ATTRIBUTE_USER_NAME"] = userName
    }

    fun setMobileNumber(context: Context, mobileNumber: String) {
        userAttributes["USER_ATTRIBUTE_USER_MOBILE"] = mobileNumber
    }

    fun setUniqueId(context: Context, uniqueId: String) {
        userAttributes["USER_ATTRIBUTE_UNIQUE_ID"] = uniqueId
    }
}
