/*
 * Gson model wrapping a polyline's points, kept as a raw string.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import com.google.gson.annotations.SerializedName

data class OverviewPolyline(
    @SerializedName("points") val points: String
)
