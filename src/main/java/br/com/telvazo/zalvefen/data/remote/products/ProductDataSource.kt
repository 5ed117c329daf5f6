/*
 * Implements ProductSource over ProductApi. Each call waits for the API response, offers it to a
 * channel held by the instance and returns that channel's flow. Both listing methods share
 * productsChanel, so the flows they return are built on the same channel.
 */
package br.com.telvazo.zalvefen.data.remote.products

import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class ProductDataSource(
    private val api: ProductApi
) : ProductSource {

    /**
     * Fed by getProducts and getProductsNoSession alike.
     */
    private val productsChanel =
        ValueChannel<HomeProductCategoriesResponse>()
    private val productChanel =
        ValueChannel<ProductResponse>()

    override suspend fun getProduct(id: String): Flow<ProductResponse> {
        api.getProduct(
            id = id
        ).also {
            productChanel.offer(it)
        }
        return productChanel.asFlow()
    }

    override suspend fun getProducts(
        orderId: String?,
        latitude: Double?,
        longitude: Double?,
        categoryId: String?
    ): Flow<HomeProductCategoriesResponse> {
        // A null categoryId is sent as an empty string because the API parameter is non-null; if
        // the call throws, nothing is offered.
        api.getProducts(
            orderId = orderId,
            latitude = latitude,
            longitude = longitude,
            categoryId = categoryId ?: ""
        ).also {
            productsChanel.offer(it)
        }
        return productsChanel.asFlow()
    }

    override suspend fun getProductsNoSession(
        latitude: Double?,
        longitude: Double?,
        categoryId: String?
    ): Flow<HomeProductCategoriesResponse> {
        api.getProductsNoSession(
            latitude = latitude,
            longitude = longitude,
            categoryId = categoryId ?: ""
        ).also {
            productsChanel.offer(it)
        }
        return productsChanel.asFlow()
    }
}
