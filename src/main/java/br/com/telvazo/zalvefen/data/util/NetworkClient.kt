/*
 * Declares the two OkHttp client factories the data layer builds its network calls on.
 */
package br.com.telvazo.zalvefen.data.util

import okhttp3.OkHttpClient

interface NetworkClient {

    fun createOkHttpClient(): OkHttpClient
    fun createMapDirectionClient(): OkHttpClient
}
