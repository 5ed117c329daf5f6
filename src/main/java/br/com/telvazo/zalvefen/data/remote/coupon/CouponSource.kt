/*
 * Contract for applying a coupon and receiving the resulting coupon response as a flow.
 */
package br.com.telvazo.zalvefen.data.remote.coupon

import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import kotlinx.coroutines.flow.Flow

interface CouponSource {
    suspend fun addCoupon(request: AddCouponRequest?): Flow<CouponResponse>
}
