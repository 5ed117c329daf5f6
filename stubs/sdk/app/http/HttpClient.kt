// Stand-in for the session-recording SDK's HTTP client, which is not in the tree: the calls RecommendationClient
// makes, done over HttpURLConnection. Nothing in the app starts the recording client.
package app.http

import app.request.BaseRequest
import app.request.BodyRequest
import app.request.PartsRequest
import org.json.JSONObject
import params.HttpResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class HttpClient(private val baseUrl: String) {

    interface HttpCallback {
        fun onError(exception: Exception)

        fun onSuccess(response: HttpResponse)
    }

    fun send(request: BodyRequest, callback: HttpCallback) =
        post(request, "application/json", callback) { it.write(request.body.toByteArray()) }

    fun sendMultipart(multiPartRequest: PartsRequest, callback: HttpCallback) {
        val boundary = "part-boundary-${System.nanoTime()}"
        post(multiPartRequest, "multipart/form-data; boundary=$boundary", callback) { out ->
            multiPartRequest.parts.forEach { part ->
                out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"\r\n" +
                    "Content-Type: ${part.contentType}\r\n\r\n").toByteArray())
                out.write(part.body)
                out.write("\r\n".toByteArray())
            }
            out.write("--$boundary--\r\n".toByteArray())
        }
    }

    /** Posts on a worker thread; the reply body is read as a JSON object (empty when there is none). */
    private fun post(request: BaseRequest, contentType: String, callback: HttpCallback, write: (java.io.OutputStream) -> Unit) =
        thread {
            try {
                val query = (request.query.orEmpty().map { it.name to it.value } + request.fields.orEmpty().map { it.name to it.value })
                    .joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
                val url = URL(URL(baseUrl), request.url + if (query.isEmpty()) "" else "?$query")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", contentType)
                connection.outputStream.use(write)
                val code = connection.responseCode
                val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
                callback.onSuccess(HttpResponse(code, if (text.isBlank()) JSONObject() else JSONObject(text)))
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
}
