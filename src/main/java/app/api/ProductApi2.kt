/*
 * Declares product catalogue lookups that return Flows. The two listing calls differ only in the
 * leading id, and getProduct fetches a single item by id.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import kotlinx.coroutines.flow.Flow

interface ProductApi2 {

    suspend fun getProducts(
        id: String,
        latitude: Double?,
        longitude: Double?,
        tags: String
        ): Flow<HomeProductCategoriesResponse>

    /**
     * Takes the same nullable coordinates and tags as getProducts, but without the id.
     */
    suspend fun getProductsNoSession(
        latitude: Double?,
        longitude: Double?,
        tags: String
    ): Flow<HomeProductCategoriesResponse>

    suspend fun getProduct(id: String): Flow<ProductResponse>
}
