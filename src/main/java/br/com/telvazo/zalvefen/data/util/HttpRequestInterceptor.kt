/*
 * Logs each request's string form at debug level through Logger.RootTree, then passes on a copy
 * rebuilt with the same URL.
 */
package br.com.telvazo.zalvefen.data.util

import logging2.Logger
import okhttp3.Interceptor
import okhttp3.Response

class HttpRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val requestBuilder = request.newBuilder().url(url).build()
        Logger.RootTree.debug(requestBuilder.toString())
        return chain.proceed(requestBuilder)
    }
}
