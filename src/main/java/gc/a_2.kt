package gc

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper

/** Obfuscated names of MoEngage's MoEAnalyticsHelper: a_5 = the object, s = trackEvent, q = setUserName, h = setMobileNumber, j = setUniqueId. */
typealias a_2 = MoEAnalyticsHelper

val MoEAnalyticsHelper.a_5 get() = this

fun MoEAnalyticsHelper.s(context: Context, eventName: String, properties: Properties) =
    trackEvent(context, eventName, properties)

fun MoEAnalyticsHelper.q(context: Context, userName: String) = setUserName(context, userName)

fun MoEAnalyticsHelper.h(context: Context, mobileNumber: String) = setMobileNumber(context, mobileNumber)

fun MoEAnalyticsHelper.j(context: Context, uniqueId: String) = setUniqueId(context, uniqueId)
