/*
 * Holds one product decoded from JSON, mapping snake_case keys onto Kotlin property names.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and keys missing from the JSON
 * keep these defaults.
 */
data class ProductResponse(
    val id: String? = "",
    val name: String? = "",
    val desc: String? = "",
    val details: String? = "",
    val limit: String? = "",
    val picture: String? = "",
    val picture2: String? = "",
    val picture3: String? = "",
    val picture4: String? = "",
    @SerializedName("unit_price") val unitPrice: Float? = 0f,
    val quantity: Int? = 0,
    @SerializedName("brand_name") val brand: String? = "",
    @SerializedName("brand_color") val brandColor: String? = ""
)
