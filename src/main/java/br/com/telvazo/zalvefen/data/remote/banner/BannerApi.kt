/*
 * Retrofit endpoints for banners: an unversioned list call, and a v3 call that takes an optional
 * step query parameter.
 */
package br.com.telvazo.zalvefen.data.remote.banner

import br.com.telvazo.zalvefen.domain.entity.response.BannerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerApi {

    @GET("banners/getBanners")
    suspend fun getBanners(): List<BannerResponse>


    @GET("v3/banners")
    suspend fun getBannersV3(
        @Query("step") step: String?
    ): List<BannerResponse>
}
