/*
 * Builds OkHttp clients. The map-direction client has default settings. The main client adds the
 * stored session headers, saves returned cookies and uses the timeout from getTimeOut.
 */
package br.com.telvazo.zalvefen.data.util

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object NetworkClientImpl : NetworkClient {

    override fun createMapDirectionClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        return builder.build()
    }

    override fun createOkHttpClient(): OkHttpClient {
        val time = getTimeOut()
        // AddCookieInterceptor is added first, so it sets headers before the request reaches
        // ReceivedCookieInterceptor, which reads the response cookie on the way back.
        val builder = OkHttpClient.Builder()
            .addInterceptor(AddCookieInterceptor())
            .addInterceptor(ReceivedCookieInterceptor())
            .connectTimeout(time, TimeUnit.SECONDS)
            .readTimeout(time, TimeUnit.SECONDS)
            .writeTimeout(time, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * Returns 20, so connect, read and write each wait up to 20 seconds.
     */
    private fun getTimeOut(): Long = RELEASE_TIMEOUT

    private const val DEBUG_TIMEOUT = 40L
    private const val RELEASE_TIMEOUT = 20L
}
