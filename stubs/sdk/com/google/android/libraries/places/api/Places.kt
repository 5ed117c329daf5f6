// Stand-in for the Google Places SDK's Places entry point (com.google.android.libraries.places:places is not served
// here, and its server can't be reached): createClient gives a PlacesClient that searches a small built-in table of
// Brazilian addresses (see net/SampleAddressesPlacesClient.kt).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SampleAddressesPlacesClient

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        require(apiKey.isNotEmpty()) { "API Key must not be empty." }
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return SampleAddressesPlacesClient
    }
}
