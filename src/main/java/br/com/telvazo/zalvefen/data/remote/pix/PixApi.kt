/*
 * Retrofit interface that fetches a Pix order's status by a GET with the id query parameter.
 */
package br.com.telvazo.zalvefen.data.remote.pix

import br.com.telvazo.zalvefen.domain.entity.response.PixOrderStatusResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PixApi {

    @GET("v2/orders/show")
    suspend fun getOrderStatus(
        @Query("id") orderId: String,
    ): PixOrderStatusResponse
}
