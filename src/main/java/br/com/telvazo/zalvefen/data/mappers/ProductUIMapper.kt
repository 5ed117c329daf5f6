/*
 * Turns product responses and home-screen product DTOs into the shared product UI model. Both
 * single-item mappers copy the same core fields and turn a null quantity into 0. Only the DTO
 * mapper also sets the top-seller flag and the observation. The list helpers treat a null input as
 * an empty list rather than failing.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.domain.entity.response.ProductDto
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse

object ProductUIMapper {
    fun map(list: List<ProductResponse>): List<ProductUIModel> {
        return list.map { map(it) }
    }

    fun mapHomeProduct(productDto: ProductDto): ProductUIModel {
        return ProductUIModel(
            id = productDto.id,
            name = productDto.name,
            desc = productDto.desc,
            details = productDto.details,
            limit = productDto.limit,
            picture = productDto.picture,
            picture2 = productDto.picture2,
            picture3 = productDto.picture3,
            picture4 = productDto.picture4,
            unitPrice = productDto.unitPrice,
            quantity = productDto.quantity?.toInt() ?: 0,
            brandName = productDto.brand,
            brandColor = productDto.brandColor,
            isTopSeller = productDto.topSeller ?: false,
            observation = productDto.observation
        )
    }

    /**
     * A null list yields an empty list, so callers need no null check.
     */
    fun mapHomeProducts(list: List<ProductDto>?): List<ProductUIModel> {
        return list?.map { mapHomeProduct(it) }.orEmpty()
    }

    /**
     * The comparison uses ==, so a null categoryId keeps only products whose category is also
     * null. For example, categoryId "7" over products in categories "7", "3" and "7" returns two
     * items.
     */
    fun mapHomeProductsFilterCategoryId(categoryId: String?, list: List<ProductDto>?): List<ProductUIModel> {
        return list?.filter { it.categoryId == categoryId }?.map { mapHomeProduct(it) }.orEmpty()
    }

    /**
     * isTopSeller and observation are left at the model's defaults, unlike in mapHomeProduct.
     */
    fun map(productResponse: ProductResponse): ProductUIModel {
        return ProductUIModel(
            id = productResponse.id,
            name = productResponse.name,
            desc = productResponse.desc,
            details = productResponse.details,
            limit = productResponse.limit,
            picture = productResponse.picture,
            picture2 = productResponse.picture2,
            picture3 = productResponse.picture3,
            picture4 = productResponse.picture4,
            unitPrice = productResponse.unitPrice,
            quantity = productResponse.quantity?.toInt() ?: 0,
            brandName = productResponse.brand,
            brandColor = productResponse.brandColor
        )
    }
}
