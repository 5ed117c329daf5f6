package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * Both lists default to empty only when omitted; they stay nullable, so check for null.
 */
data class HomeProductCategoriesResponse(
    @c_2("products") val products: List<ProductDto>? = emptyList(),
    @c_2("categories") val categories: List<CategoryDto>? = emptyList()
)
