/*
 * Reads, writes and clears a coupon string and referral analytics data in app settings under two
 * fixed keys. The setters return the result of put, while the clear methods return nothing.
 */
package storage

import app.referral.ReferralData
import settings.AppSettingsFactory

object LocalStorage {

    fun getCouponData(): String? {
        return AppSettingsFactory["coupon_key"]
    }

    fun setCouponData(coupon: String): Boolean {
        return AppSettingsFactory.put("coupon_key", coupon)
    }

    fun getAnalyticsData(): ReferralData? {
        return AppSettingsFactory["analytics_key"]
    }

    fun setAnalyticsData(data: ReferralData): Boolean {
        return AppSettingsFactory.put("analytics_key", data)
    }

    fun clearCouponData() {
        AppSettingsFactory.remove("coupon_key")
    }

    fun clearAnalyticsData() {
        AppSettingsFactory.remove("analytics_key")
    }
}
