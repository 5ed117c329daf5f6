package app.crash

import app.report.AnrReport
import com.facebook.GraphRequest
import com.facebook.k_2
import org.json.JSONException

class CrashReportCallback(private val reports: List<AnrReport>) : GraphRequest.b_2 {

    /**
     * Reports are marked sent only with no error and "success" true. A missing "success" key
     * throws JSONException, which leaves them unsent.
     */
    override fun b(response: k_2) {
        try {
            val error = response.b()
            if (error == null) {
                val responseObject = response.d()
                if (responseObject != null && responseObject.getBoolean("success")) {
                    for (report in reports) {
                        report.markSent()
                    }
                }
            }
        } catch (e: JSONException) {
            // Do nothing
        }
    }
}
