/*
 * Uploads the ANR reports stored on disk and starts AnrDetector, at most once per process.
 * initialize() sets a guard flag, calls sendReports() when auto logging is enabled, then schedules
 * the detector. sendReports() turns report files into AnrReport objects, keeps the sendable ones,
 * sorts them, uploads up to five under "anr_reports", and deletes files from the upload callback.
 */
package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.anr.report.AnrReport
import app.anr.report.CrashReportFiles
import app.fensatix.FensaTix
import app.calsabex.AddedProductsAdapter
import com.facebook.GraphRequest
import com.facebook.FacebookSdk
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * Sends the ANR reports stored on the device and starts the ANR detector.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReporter {
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (FensaTix.isHandled(AnrReporter::class.java)) {
            return
        }

        try {
            // getAndSet flips the flag and returns its old value, so only the first caller sees
            // false and goes on; later calls return here even if that first run later failed.
            if (initialized.getAndSet(true)) {
                return
            }

            // Stored reports are sent only when FacebookSdk.getAutoLogAppEventsEnabled() returns true. The detector is scheduled
            // either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.schedule()
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrReporter::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun sendReports() {
        if (FensaTix.isHandled(AnrReporter::class.java)) {
            return
        }

        try {
            if (AddedProductsAdapter.shouldSkipReports()) {
                return
            }

            // grab the list of reports stored on disk
            val reports = CrashReportFiles.listFiles().map {
                AnrReport.AnrReportBuilder.fromFile(it)
            }.filter { it.isSendable() }.sortedWith(ReportComparator)

            // create a JSON array representation for the best ones
            val array = JSONArray()
            // Example: with eight sendable reports only indices 0 to 4, the first five after
            // sorting, go into the array; with three, all three do.
            for (i in 0 until min(reports.size, 5)) {
                array.put(reports[i])
            }

            CrashReportFiles.upload(
                "anr_reports",
                array,
                GraphRequest.Callback { response ->
                    try {
                        // Deletion needs both no request error and a JSON body whose success field
                        // is true; a null body or false leaves the files on disk, and a missing or
                        // non-boolean field throws JSONException, which is swallowed.
                        if (response.error == null &&
                            response.jsonObject?.getBoolean("success") == true
                        ) {
                            for (report in reports) {
                                report.delete()
                            }
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                }
            )
        } catch (t: Throwable) {
            FensaTix.handleThrowable(t, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<AnrReport> {
        /**
         * Sorting uses AnrReport.compareWith, so which five reports are sent depends on it.
         */
        override fun compare(o1: AnrReport, o2: AnrReport): Int {
            return o1.compareWith(o2)
        }
    }
}
