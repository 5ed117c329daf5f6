/*
 * Gson model of one route, holding the legs it spans.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("legs") val legs: List<Leg>
)
