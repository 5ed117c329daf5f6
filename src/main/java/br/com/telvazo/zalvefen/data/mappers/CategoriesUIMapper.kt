/*
 * Converts category DTOs to UI models. A null list counts as empty, and a null picture becomes an
 * empty string.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.CategoryUIModel
import br.com.telvazo.zalvefen.domain.entity.response.CategoryDto

object CategoriesUIMapper {
    fun map(list: List<CategoryDto>?): List<CategoryUIModel> {
        // For a null input, list?.map gives null and orEmpty turns that into an empty list. The
        // function reference picks the single-DTO overload.
        return list?.map(::map).orEmpty()
    }

    fun map(categoryDto: CategoryDto) = with(categoryDto) {
        CategoryUIModel(
            id = id,
            name = name,
            position = position,
            picture = picture ?: "",
            slug = slug
        )
    }
}
