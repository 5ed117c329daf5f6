/*
 * Gson model of one route leg, holding its ordered steps.
 */
package br.com.telvazo.zalvefen.data.remote.maps

import com.google.gson.annotations.SerializedName

data class Leg(
    @SerializedName("steps") val steps: List<Step>
)
