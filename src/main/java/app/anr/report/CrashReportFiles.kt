package app.anr.report

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/** The Facebook SDK's ANR report files, thread checks and upload, under the names the ANR code uses. */
object CrashReportFiles {
    fun listFiles(): List<File> = InstrumentUtility.listAnrReportFiles().toList()

    fun threadSummary(thread: Thread): String = InstrumentUtility.getStackTrace(thread).orEmpty()

    /** True when the thread is stuck in the SDK's own code. */
    fun isBlocked(thread: Thread): Boolean = InstrumentUtility.isSDKRelatedThread(thread)

    fun upload(key: String, reports: JSONArray, callback: GraphRequest.Callback) =
        InstrumentUtility.sendReports(key, reports, callback)
}
