/*
 * Callback pair telling a listener a coupon was loaded or removed.
 */
package app.callbacks

import br.com.telvazo.zalvefen.data.models.CouponUIModel

interface CouponCallback {
    fun onCouponLoaded(coupon: CouponUIModel)
    fun onCouponRemoved()
}
