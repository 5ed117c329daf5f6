/*
 * Contract for loading product listings, with or without an address, and a single product, each as
 * a flow of responses.
 */
package br.com.telvazo.zalvefen.data.remote.products

import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import kotlinx.coroutines.flow.Flow

interface ProductSource {

    /**
     * All filters are nullable, and the no-session variant below takes no orderId.
     */
    suspend fun getProducts(
        orderId: String?,
        latitude: Double?,
        longitude: Double?,
        categoryId: String?
    ): Flow<HomeProductCategoriesResponse>

    suspend fun getProduct(
        id: String
    ): Flow<ProductResponse>

    suspend fun getProductsNoSession(
        latitude: Double?,
        longitude: Double?,
        categoryId: String?
    ): Flow<HomeProductCategoriesResponse>
}
