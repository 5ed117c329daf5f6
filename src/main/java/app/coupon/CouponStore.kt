/*
 * Saves coupon codes to LocalStorage, ignoring null, and exposes a fixed key name.
 */
package app.coupon

import storage.LocalStorage

object CouponStore {

    fun saveCouponCode(couponCode: String?) {
        if (couponCode != null) LocalStorage.setCouponData(couponCode)
    }

    fun getCouponCodeKey() = "coupon_code"
}
