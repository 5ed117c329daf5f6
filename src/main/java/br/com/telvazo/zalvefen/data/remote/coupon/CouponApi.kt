/*
 * Retrofit endpoints for coupons: applying one by POSTing a request body to a v3 path, and listing
 * coupons from an unversioned path.
 */
package br.com.telvazo.zalvefen.data.remote.coupon

import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponApi {
    @POST("v3/coupons/apply")
    suspend fun addCoupon(@Body request: AddCouponRequest?): CouponResponse

    @GET("getCoupons")
    suspend fun getCoupons(): List<CouponResponse>
}
