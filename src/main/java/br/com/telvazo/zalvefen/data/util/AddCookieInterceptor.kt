/*
 * Adds the stored session id, cookie and token as headers on every outgoing request. It reads them
 * from PreferencesHelper on each call, so a cookie saved by ReceivedCookieInterceptor is sent from
 * the next request on.
 */
package br.com.telvazo.zalvefen.data.util

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddCookieInterceptor : KoinComponent, Interceptor {

    private val preferencesHelper: PreferencesHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionID = preferencesHelper.sessionId
        val sessionToken = preferencesHelper.sessionToken
        val sessionCookie = preferencesHelper.sessionCookie
        val originalRequest = chain.request()

        // When nothing is stored, each getter returns an empty string, so the three headers are
        // still added, with empty values.
        val newRequest = originalRequest.newBuilder()
            .addHeader(REQUEST_HEADER_ID, sessionID)
            .addHeader(REQUEST_HEADER_COOKIE, sessionCookie)
            .addHeader(REQUEST_HEADER_TOKEN, sessionToken)
            .method(originalRequest.method, originalRequest.body).build()
        return chain.proceed(newRequest)
    }

    companion object {

        private const val REQUEST_HEADER_ID = "X-User-Id"
        private const val REQUEST_HEADER_TOKEN = "X-User-Token"
        private const val REQUEST_HEADER_COOKIE = "Cookie"
    }
}
