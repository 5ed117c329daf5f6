/*
 * Gson model of the directions JSON root: its list of routes.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import com.google.gson.annotations.SerializedName

data class DirectionsResponse(
    @SerializedName("routes") val routes: List<Route>
)
