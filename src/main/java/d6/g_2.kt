package d6

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/** Obfuscated names of the Facebook SDK's AppEventsLogger: c = its companion, f = newLogger, b = logEvent. */
typealias g_2 = AppEventsLogger

val AppEventsLogger.Companion.c get() = this

fun AppEventsLogger.Companion.f(context: Context) = newLogger(context)

fun AppEventsLogger.b(eventName: String) = logEvent(eventName)
