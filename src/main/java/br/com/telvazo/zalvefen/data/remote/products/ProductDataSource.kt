package br.com.telvazo.zalvefen.data.remote.products

import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import rh.n_2

class ProductDataSource(
    private val api: ProductApi
) : ProductSource {

    /**
     * Both getProducts and getProductsNoSession write to this one field, so their results go
     * through the same object.
     */
    private val productsChanel =
        n_2<HomeProductCategoriesResponse>()
    private val productChanel =
        n_2<ProductResponse>()

    override suspend fun getProduct(id: String): Flow<ProductResponse> {
        api.getProduct(
            id = id
        ).also {
            productChanel.f(it)
        }
        return productChanel.a()
    }

    /**
     * The request completes before the Flow is returned. Failures are thrown here rather than when
     * the Flow is collected.
     */
    override suspend fun getProducts(
        orderId: String?,
        latitude: Double?,
        longitude: Double?,
        categoryId: String?
    ): Flow<HomeProductCategoriesResponse> {
        api.getProducts(
            orderId = orderId,
            latitude = latitude,
            longitude = longitude,
            categoryId = categoryId ?: ""
        ).also {
            productsChanel.f(it)
        }
        return productsChanel.a()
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
            productsChanel.f(it)
        }
        return productsChanel.a()
    }
}
