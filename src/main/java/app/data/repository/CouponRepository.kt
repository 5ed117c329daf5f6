/*
 * Fulfils CouponApi2 by forwarding the AddCouponRequest to CouponSource and returning its
 * CouponResponse flow untouched, with no checks of its own.
 */
package app.data.repository

import app.api.CouponApi2
import br.com.telvazo.zalvefen.data.remote.coupon.CouponSource
import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import kotlinx.coroutines.flow.Flow

internal class CouponRepository(
    val source : CouponSource
) : CouponApi2 {

    override suspend fun addCoupon(request: AddCouponRequest): Flow<CouponResponse> {
        return source.addCoupon(request)
    }
}
