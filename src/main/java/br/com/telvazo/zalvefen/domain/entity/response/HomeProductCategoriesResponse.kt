/*
 * Holds product and category lists; a Kotlin call that omits either argument gets an empty list,
 * though both types still allow null.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class HomeProductCategoriesResponse(
    @SerializedName("products") val products: List<ProductDto>? = emptyList(),
    @SerializedName("categories") val categories: List<CategoryDto>? = emptyList()
)
