/*
 * Gson model of one leg step, holding its polyline object.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import com.google.gson.annotations.SerializedName

data class Step(
    @SerializedName("polyline") val polyline: OverviewPolyline
)
