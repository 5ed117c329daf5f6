package br.com.telvazo.zalvefen.data.remote.coupon

import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.a
import rh.n_2

class CouponDataSource(private val api: CouponApi) : CouponSource {

    /**
     * One instance is shared by every addCoupon call.
     */
    private val couponChannel: n_2<CouponResponse> = n_2()
    override suspend fun addCoupon(request: AddCouponRequest?): Flow<CouponResponse> {
        // The apply request finishes before the flow is returned, so its errors surface here, not
        // on collection.
        couponChannel.f(api.addCoupon(request))
        return couponChannel.a()
    }


}
