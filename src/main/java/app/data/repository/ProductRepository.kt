/*
 * Fulfils ProductApi2 by forwarding product lookups to ProductSource and returning its flows
 * unchanged. A single product is fetched by id, and product lists come back grouped as
 * HomeProductCategoriesResponse.
 */
package app.data.repository

import app.api.ProductApi2
import br.com.telvazo.zalvefen.data.remote.products.ProductSource
import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import kotlinx.coroutines.flow.Flow

internal class ProductRepository(
    val source : ProductSource
) : ProductApi2 {
    override suspend fun getProduct(id: String): Flow<ProductResponse> {
        return source.getProduct(id)
    }

    /**
     * latitude and longitude are nullable and forwarded as given, even when only one is set.
     */
    override suspend fun getProducts(
        query: String,
        latitude: Double?,
        longitude: Double?,
        sort: String
    ): Flow<HomeProductCategoriesResponse> {
        return source.getProducts(query, latitude, longitude, sort)
    }

    /**
     * Takes no query, unlike getProducts; which of the two to call is left to the caller.
     */
    override suspend fun getProductsNoSession(
        latitude: Double?,
        longitude: Double?,
        sort: String
    ): Flow<HomeProductCategoriesResponse> {
        return source.getProductsNoSession(latitude, longitude, sort)
    }
}
