/*
 * Holds a product record that Gson fills from JSON, mapping snake_case keys such as unit_price and
 * brand_name onto camelCase properties.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Only unitPrice and price have no defaults, so Kotlin callers must pass both; observation
 * defaults to null while other strings default to empty.
 */
data class Product(

    val id: String? = "",
    val name: String? = "",
    val desc: String? = "",
    val details: String? = "",
    val limit: String? = "",
    val picture: String? = "",
    val picture2: String? = "",
    val picture3: String? = "",
    val picture4: String? = "",

    @SerializedName("unit_price")
    val unitPrice: Float?,
    val price: Float?,
    val quantity: Int? = 0,

    @SerializedName("brand_name")
    val brand: String? = "",

    @SerializedName("brand_color")
    val brandColor: String? = "",

    val observation: String? = null
)
