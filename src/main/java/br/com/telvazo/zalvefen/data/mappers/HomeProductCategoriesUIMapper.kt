/*
 * Turns a home response into a UI model whose product and category lists are never null, replacing
 * a missing list with an empty one.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.HomeProductCategoriesUIModel
import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse

object HomeProductCategoriesUIMapper {
    fun map(productResponse: HomeProductCategoriesResponse): HomeProductCategoriesUIModel {
        return HomeProductCategoriesUIModel(
            products = productResponse.products ?: emptyList(),
            categories = productResponse.categories ?: emptyList()
        )
    }
}
