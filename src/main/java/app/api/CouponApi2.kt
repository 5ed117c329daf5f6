/*
 * Applies a coupon through one suspend call that takes AddCouponRequest and yields a Flow of
 * CouponResponse.
 */
package app.api

import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import kotlinx.coroutines.flow.Flow

interface CouponApi2 {

    suspend fun addCoupon(body: AddCouponRequest): Flow<CouponResponse>
}
