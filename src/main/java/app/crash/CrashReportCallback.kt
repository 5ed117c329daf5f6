/*
 * Marks every report in the batch as sent only when the Graph response has no error, has a JSON
 * body, and that body's success flag is true. In any other case the reports stay unmarked.
 */
package app.crash

import app.report.AnrReport
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException

class CrashReportCallback(private val reports: List<AnrReport>) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error == null) {
                val responseObject = response.jsonObject
                // getBoolean throws JSONException when success is missing or not a boolean, and
                // the catch below swallows it.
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
