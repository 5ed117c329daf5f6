package app.report

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/** The Facebook SDK's crash report files and upload, under the names the crash handler uses. */
object CrashReportFiles {
    fun listReportFiles(): List<File> = InstrumentUtility.listExceptionReportFiles().toList()

    fun uploadReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) =
        InstrumentUtility.sendReports(key, reports, callback)

    /** Only crashes raised from the SDK's own code are reported. */
    fun shouldHandle(e: Throwable): Boolean = InstrumentUtility.isSDKRelatedException(e)
}
