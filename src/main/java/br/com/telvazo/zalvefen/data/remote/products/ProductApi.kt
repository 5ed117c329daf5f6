/*
 * Retrofit endpoints for product listings filtered by category and for a single product by id.
 */
package br.com.telvazo.zalvefen.data.remote.products

import br.com.telvazo.zalvefen.domain.entity.response.HomeProductCategoriesResponse
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductApi {

    @GET("v3/products")
    suspend fun getProducts(
        @Query("address_id") orderId: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("category_id") categoryId: String
    ): HomeProductCategoriesResponse

    /**
     * Same v3/products path as getProducts, but it never sends address_id.
     */
    @GET("v3/products")
    suspend fun getProductsNoSession(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("category_id") categoryId: String
    ): HomeProductCategoriesResponse

    @GET("products/getProduct")
    suspend fun getProduct(
        @Query("id") id: String
    ): ProductResponse
}
