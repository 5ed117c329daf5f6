/*
 * Stores the first Set-Cookie value of a response as the session cookie when it differs from the
 * stored one, and clears the temporary no-session address at the same time. AddCookieInterceptor
 * then sends that cookie on later requests.
 */
package br.com.telvazo.zalvefen.data.util

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReceivedCookieInterceptor : KoinComponent, Interceptor {

    private val preferencesHelper: PreferencesHelper by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val responseOriginal = chain.proceed(chain.request())
        val cookieList = responseOriginal.headers(RESPONSE_HEADER_COOKIE)
        // A NullPointerException here is caught, and the response is still returned.
        try {
            if (cookieList.isNotEmpty() && preferencesHelper.sessionCookie != cookieList.first()) {
                preferencesHelper.sessionCookie = cookieList.first()
                preferencesHelper.clearTempAddress()
            }

        } catch (e: NullPointerException) {
            // the stored session cookie is left unchanged
        }

        return responseOriginal
    }
}

private const val RESPONSE_HEADER_COOKIE = "Set-Cookie"
