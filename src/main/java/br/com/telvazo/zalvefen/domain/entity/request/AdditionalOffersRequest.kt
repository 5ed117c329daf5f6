/*
 * Request body for additional offers, sent as zone_id plus a selected_products string list.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

data class AdditionalOffersRequest(
    @SerializedName("zone_id")
    val zoneId: String?,
    @SerializedName("selected_products")
    val selectedProducts: List<String>
)
