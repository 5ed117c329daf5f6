/*
 * Installs a process-wide uncaught-exception handler that saves crash reports to disk, and pushes
 * saved reports through CrashReportFiles.uploadReports with a Graph callback. enable() first
 * uploads saved reports when automatic app-event logging is on, then places this handler in front
 * of the previous default handler. At crash time, uncaughtException writes a log and a report only
 * for exceptions that CrashReportFiles accepts, then hands the crash on. sendCrashReports loads,
 * validates and sorts reports, sends at most five, and its callback marks them sent on success.
 */
package app.crash

import android.util.Log
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import app.report.AnrReport
import app.report.AnrReport.AnrReportBuilder
import app.report.AnrReport.ReportType
import app.report.CrashLogWriter
import app.report.CrashReportFiles
import app.calsabex.UnityUtils
import com.facebook.FacebookSdk
import org.json.JSONArray

@RestrictTo(LIBRARY_GROUP)
class CrashReportHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    companion object {
        private val TAG = CrashReportHandler::class.java.canonicalName
        private var instance: CrashReportHandler? = null

        @Synchronized
        fun enable() {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }

            // Upload runs on every enable call, but the handler is installed only once, and later
            // calls just log a warning.
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // The old default is captured before it is replaced so that crashes can still reach it
            // afterwards. It may be null.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(defaultHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        /**
         * Uploads accumulated crash reports.
         */
        fun sendCrashReports() {
            // Unity builds skip uploading entirely, so saved reports stay on disk.
            if (UnityUtils.isUnityEnabled()) {
                return
            }
            val reportFiles = CrashReportFiles.listReportFiles()
            val reports: List<AnrReport> = reportFiles.map { AnrReportBuilder.fromFile(it) }
            val filtered = reports.filter {
                it.isValid()
            }
            val sorted = filtered.sortedWith(CrashReportComparator)
            val toUpload = JSONArray()
            val sendLimit = 5
            var i = 0
            // At most five reports are sent per call: eight valid reports give indices 0 to 4, the
            // first five in comparator order.
            while (i < sorted.size.coerceAtMost(sendLimit)) {
                toUpload.put(sorted[i])
                i++
            }
            CrashReportFiles.uploadReports(
                "crash_reports",
                toUpload,
                CrashReportCallback(sorted)
            )
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashReportFiles.shouldHandle(e)) {

            CrashLogWriter.write(e)

            val report = AnrReportBuilder.create(e, ReportType.CrashReport)
            report.save()
        }
        // Forwarding happens whether or not a report was saved, so the previous handler still sees
        // every crash.
        defaultHandler?.uncaughtException(t, e)
    }
}
