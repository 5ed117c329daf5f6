/*
 * Holds a product record that Gson fills from JSON, adding a top-seller flag and a category id to
 * the usual product fields.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike Product, unitPrice here reads the JSON key price, not unit_price; every parameter has a
 * default, so Kotlin also generates a no-argument constructor.
 */
data class ProductDto(
    val id: String? = "",
    val name: String? = "",
    val desc: String? = "",
    val details: String? = "",
    val limit: String? = "",
    val picture: String? = "",
    val picture2: String? = "",
    val picture3: String? = "",
    val picture4: String? = "",

    @SerializedName("price")
    val unitPrice: Float? = 0F,
    val quantity: Int? = 0,

    @SerializedName("brand_name")
    val brand: String? = "",

    @SerializedName("brand_color")
    val brandColor: String? = "",

    @SerializedName("top_seller")
    val topSeller: Boolean? = false,

    @SerializedName("category_id")
    val categoryId: String? = "",

    @SerializedName("observation")
    val observation: String? = null
)
