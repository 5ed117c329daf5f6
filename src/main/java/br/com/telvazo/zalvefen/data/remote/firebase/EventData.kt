/*
 * Holds the fields of a push event payload, each nullable and null by default, and maps the
 * snake_case JSON keys to these properties for Moshi.
 */
package br.com.telvazo.zalvefen.data.remote.firebase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventData (
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "order_status") val orderStatus: String? = null,
    @Json(name = "order_delivery_time") val deliveryTime: String? = null,
    @Json(name = "driver_lat") val driverLat: Double? = null,
    @Json(name = "driver_lng") val driverLng: Double? = null,
    @Json(name = "eta") val eta: String? = null
)
