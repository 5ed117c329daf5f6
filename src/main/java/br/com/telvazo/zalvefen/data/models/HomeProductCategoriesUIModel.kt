/*
 * Bundles product and category DTO lists into one Serializable value, and each list is nullable
 * but defaults to empty when not passed.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.CategoryDto
import br.com.telvazo.zalvefen.domain.entity.response.Product
import br.com.telvazo.zalvefen.domain.entity.response.ProductDto
import java.io.Serializable

data class HomeProductCategoriesUIModel(
    val products: List<ProductDto> ?= emptyList(),
    val categories: List<CategoryDto> ?= emptyList(),
) : Serializable {

    constructor(product: Product) : this()
}
