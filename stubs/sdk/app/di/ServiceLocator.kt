// Stand-in for the session-recording SDK's service locator (not in the tree): hands out its HTTP client and JSON
// serializer. baseUrl is the recording server's address, set by whoever starts the SDK (nothing in the app does).
package app.di

import app.http.HttpClient
import app.json.JsonSerializer

object ServiceLocator {
    var baseUrl: String = ""

    fun httpClient(): HttpClient = HttpClient(baseUrl)

    fun serializer(): JsonSerializer = JsonSerializer()
}
