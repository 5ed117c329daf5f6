/*
 * Sends a coupon request to CouponApi, offers the response to this instance's channel and returns
 * that channel as a flow. Request errors propagate before anything is offered.
 */
package br.com.telvazo.zalvefen.data.remote.coupon

import br.com.telvazo.zalvefen.domain.entity.request.AddCouponRequest
import br.com.telvazo.zalvefen.domain.entity.response.CouponResponse
import channels.ValueChannel
import kotlinx.coroutines.flow.Flow

class CouponDataSource(private val api: CouponApi) : CouponSource {

    private val couponChannel: ValueChannel<CouponResponse> = ValueChannel()
    override suspend fun addCoupon(request: AddCouponRequest?): Flow<CouponResponse> {
        couponChannel.offer(api.addCoupon(request))
        return couponChannel.asFlow()
    }


}
