package app.calsabex

import com.facebook.internal.Utility

object AddedProductsAdapter {
    /** True while the Facebook SDK's data processing is restricted; ANR reports are then not sent. */
    fun shouldSkipReports(): Boolean = Utility.isDataProcessingRestricted
}
