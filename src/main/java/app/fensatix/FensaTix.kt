/*
 * Records objects whose code threw once enable() has been called, so callers can later ask
 * isHandled about them. handleThrowable adds the object to a weak set, logs the throwable only
 * when app event auto-logging is on, then passes it to rethrowOnMainThread.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import app.instrument.ExceptionAnalyzer
import app.instrument.InstrumentData
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code threw while crash shielding is enabled.
 */
object FensaTix {
    private var enabled = false
    /**
     * The set is backed by a WeakHashMap, so an entry drops out once its object is otherwise
     * unreachable.
     */
    val handledObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun handleThrowable(t: Throwable?, o: Any) {
        // Before enable() is called, throwables are ignored and nothing is recorded.
        if (!enabled) {
            return
        }
        handledObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.FensaTix).save()
        }
        rethrowOnMainThread(t)
    }

    @JvmStatic
    fun isHandled(o: Any): Boolean = handledObjects.contains(o)

    /**
     * Rethrow the throwable on the main thread if crash reporting is enabled.
     */
    @JvmStatic
    @VisibleForTesting
    fun rethrowOnMainThread(t: Throwable?) {
        // The getter below always returns false, so nothing is posted here.
        if (isCrashReportingEnabled) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(t)
            }
        }
    }

    @JvmStatic
    @get:VisibleForTesting
    val isCrashReportingEnabled: Boolean
        get() = false
}
