/*
 * Sends recommendation API calls: each method serializes its request model to JSON with the shared
 * serializer, wraps it in a BodyRequest or PartsRequest for a path, and hands it to the
 * HttpClient. Both collaborators come from ServiceLocator lazily, on first use. Transport
 * exceptions go to Callback2.onError; any HTTP answer is parsed into the method's response model
 * and passed to onResponse with the raw status code, leaving success checks to the caller, for
 * instance CallbackAdapter.
 */
package app.api2

import app.di.ServiceLocator
import app.events.Event
import app.http.HttpClient
import app.json.JsonSerializer
import app.model.CheckRequest
import app.model.CheckResponse
import app.model.IdentifyRequest
import app.model.IdentifyResponse
import app.model.InitRequest
import app.model.InitResponse
import app.model.UpdateRequest
import app.multipart.MultipartPart
import app.request.BodyRequest
import app.request.PartsRequest
import params.HttpResponse
import params.Query2

class RecommendationClient {

    /**
     * Resolved from ServiceLocator only when first read, then reused for every later call on this
     * instance.
     */
    private val httpClient: Lazy<HttpClient> = lazy { ServiceLocator.httpClient() }

    private val serializer: Lazy<JsonSerializer> = lazy { ServiceLocator.serializer() }

    /**
     * Reading either getter forces the lazy lookup if no request has done so yet.
     */
    fun getHttpClient(): HttpClient = httpClient.value

    fun getSerializer(): JsonSerializer = serializer.value

    fun checkRecommendation(checkRequest: CheckRequest, callback: Callback2<CheckResponse>) {
        val json = serializer.value.serialize(checkRequest)

        val request: BodyRequest = BodyRequest.create(
                path = "rec/check/mobile/",
                body = json
        )

        httpClient.value.send(request, object : HttpClient.HttpCallback {
            override fun onError(exception: Exception) {
                callback.onError(exception)
            }

            override fun onSuccess(response: HttpResponse) {
                // The body is parsed whatever the status code, so an error response still reaches
                // onResponse with its code and whatever model fromJson yields.
                val model = CheckResponse.fromJson(response.body)
                callback.onResponse(response.code, model)
            }
        })
    }

    fun identify(identifyRequest: IdentifyRequest, callback: Callback2<IdentifyResponse>) {
        val json = serializer.value.serialize(identifyRequest)

        val request: BodyRequest = BodyRequest.create(
                path = "rec/identify/",
                body = json
        )

        httpClient.value.send(request, object : HttpClient.HttpCallback {
            override fun onError(exception: Exception) {
                callback.onError(exception)
            }

            override fun onSuccess(response: HttpResponse) {
                val model = IdentifyResponse.fromJson(response.body)
                callback.onResponse(response.code, model)
            }
        })
    }

    /**
     * Same flow as checkRecommendation, but the query parameters are attached to the request as
     * well as the JSON body.
     */
    fun initialize(initRequest: InitRequest,
                            queries: List<Query2>,
                            callback: Callback2<InitResponse>) {
        val json = serializer.value.serialize(initRequest)

        val request: BodyRequest = BodyRequest.create(
                path = "rec/init/mobile/",
                body = json,
                queries = queries
        )

        httpClient.value.send(request, object : HttpClient.HttpCallback {
            override fun onError(exception: Exception) {
                callback.onError(exception)
            }

            override fun onSuccess(response: HttpResponse) {
                val model = InitResponse.fromJson(response.body)
                callback.onResponse(response.code, model)
            }
        })
    }

    /**
     * Parses the update endpoint's reply with the same IdentifyResponse model that identify uses.
     */
    fun update(updateRequest: UpdateRequest,
                            callback: Callback2<IdentifyResponse>) {
        val json = serializer.value.serialize(updateRequest)

        val request: BodyRequest = BodyRequest.create(
                path = "rec/update/",
                body = json
        )

        httpClient.value.send(request, object : HttpClient.HttpCallback {
            override fun onError(exception: Exception) {
                callback.onError(exception)
            }

            override fun onSuccess(response: HttpResponse) {
                val model = IdentifyResponse.fromJson(response.body)
                callback.onResponse(response.code, model)
            }
        })
    }

    /**
     * Serializes the whole event list as one JSON body and builds the request with
     * createWithSuffix from the caller's url rather than a fixed path; the reply is parsed as
     * IdentifyResponse.
     */
    fun sendEvents(
            url: String,
            events: List<out Event>,
            queries: List<Query2>,
            callback: Callback2<IdentifyResponse>
    ) {
        val json = serializer.value.serialize(events)

        val request = BodyRequest.createWithSuffix(
                path = url,
                body = json,
                queries = queries
        )

        httpClient.value.send(request, object : HttpClient.HttpCallback {
            override fun onError(exception: Exception) {
                callback.onError(exception)
            }

            override fun onSuccess(response: HttpResponse) {
                val model = IdentifyResponse.fromJson(response.body)
                callback.onResponse(response.code, model)
            }
        })
    }

    fun postMultipart(
            url: String,
            parts: List<out MultipartPart>,
            queries: List<Query2>,
            callback: Callback2<Void?>
    ) {
        // Parts go through sendMultipart as they are, without JSON serialization.
        val request = PartsRequest.create(
                path = url,
                parts = parts,
                queries = queries
        )

        httpClient.value.sendMultipart(
                multiPartRequest = request,
                callback = object : HttpClient.HttpCallback {
                    override fun onError(exception: Exception) {
                        callback.onError(exception)
                    }

                    override fun onSuccess(response: HttpResponse) {
                        // No body is parsed here, so onResponse always gets a null model and only
                        // the status code tells the caller the outcome.
                        callback.onResponse(response.code, null)
                    }
                }
        )
    }

    /**
     * onError carries transport exceptions; onResponse carries the HTTP status and a model that
     * may be null.
     */
    interface Callback2<T> {
        fun onError(exception: Exception)

        fun onResponse(code: Int, response: T?)
    }
}
