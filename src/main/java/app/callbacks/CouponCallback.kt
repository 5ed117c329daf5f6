package app.callbacks

import br.com.telvazo.zalvefen.data.models.CouponUIModel

interface CouponCallback {
    /**
     * The coupon passed on load may be null.
     */
    fun onCouponLoaded(coupon: CouponUIModel?)
    fun onRefresh()
}
