package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.anr.report.AnrReport
import app.anr.report.CrashReportFiles
import app.fensatix.FensaTix
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Detects Android Not Responding (ANR) app freezes by polling the process error state
 * and checking whether the main thread is stuck.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    private val mainUid: Int = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * This remembers the last thread summary reported. While the main thread stays stuck on the
     * same stack, only one report is saved, not one every poll.
     */
    private var lastReportedMessage = ""

    private val checkTask = object : Runnable {
        override fun run() {
            // The task passes itself to FensaTix, so this check and the failure handling below
            // are tied to this runnable rather than to AnrDetector.
            if (FensaTix.isHandled(this)) {
                return
            }

            // Ordinary exceptions are dropped so that the repeating task keeps running. Other
            // throwables go to FensaTix.
            try {
                val manager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkAnrState(manager)
            } catch (e: Exception) {
                // ignore any exceptions
            } catch (t: Throwable) {
                FensaTix.handleThrowable(t, this)
            }
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun checkAnrState(manager: ActivityManager?) {
        if (FensaTix.isHandled(AnrDetector::class.java)) {
            return
        }

        try {
            if (manager != null) {
                val errorProcesses = manager.processesInErrorState
                if (errorProcesses != null) {
                    for (process in errorProcesses) {
                        // Only this app's own uid counts, and only the NOT_RESPONDING condition.
                        // Other error states and other processes are ignored.
                        if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == mainUid) {
                            val mainThread = Looper.getMainLooper().thread
                            val message = CrashReportFiles.threadSummary(mainThread)
                            // A report is saved only when the main thread is confirmed blocked, so
                            // a state the system has not yet cleared does not create a report on
                            // its own.
                            if (message != lastReportedMessage && CrashReportFiles.isBlocked(mainThread)) {
                                lastReportedMessage = message
                                AnrReport.AnrReportBuilder.create(process.shortMsg, message).save()
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun schedule() {
        if (FensaTix.isHandled(AnrDetector::class.java)) {
            return
        }

        try {
            // check twice per second
            scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
