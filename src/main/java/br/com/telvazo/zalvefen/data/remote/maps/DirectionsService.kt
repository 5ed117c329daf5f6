/*
 * Retrofit GET for directions with origin, destination and key queries; the returned Call does
 * nothing until it is executed or enqueued.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DirectionsService {
    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") apiKey: String,
    ): Call<DirectionsResponse>
}
