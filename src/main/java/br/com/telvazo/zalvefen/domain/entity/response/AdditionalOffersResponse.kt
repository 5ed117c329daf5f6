/*
 * Describes an additional offer with brand details and price; Gson maps brandId, brandName and
 * brandColor from snake_case keys.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class AdditionalOffersResponse(
        var id: String,
        val name: String,
        @SerializedName("brand_id") var brandId: String,
        @SerializedName("brand_name") var brandName: String,
        @SerializedName("brand_color") var brandColor: String,
        val desc: String,
        val price: Float,
        val picture: String
)
