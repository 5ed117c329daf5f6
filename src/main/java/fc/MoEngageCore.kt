package fc

import android.content.Context
import com.moengage.core.DataCenter
import com.moengage.core.MoECoreHelper
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.config.NotificationConfig

/** Obfuscated names of MoEngage core: a_2 = DataCenter, c_2 = MoECoreHelper (a = the object, c = logoutUser), e_2 = Properties (b = addAttribute). */
typealias a_2 = DataCenter
typealias c_2 = MoECoreHelper
typealias e_2 = Properties

val MoECoreHelper.a get() = this

fun MoECoreHelper.c(context: Context) = logoutUser(context)

fun Properties.b(attributeName: String, attributeValue: Any?) = addAttribute(attributeName, attributeValue)

/** Obfuscated names on MoEngage itself: Builder.b = configureNotificationMetaData, Builder.a = build, MoEngage.b = its companion, b = initialiseDefaultInstance. */
fun MoEngage.Builder.b(config: NotificationConfig) = configureNotificationMetaData(config)

fun MoEngage.Builder.a() = build()

val MoEngage.Companion.b get() = this

fun MoEngage.Companion.b(moEngage: MoEngage) = initialiseDefaultInstance(moEngage)
