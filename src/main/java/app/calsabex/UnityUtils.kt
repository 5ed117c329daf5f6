package app.calsabex

import com.facebook.internal.Utility

object UnityUtils {
    /** True while the Facebook SDK's data processing is restricted; crash reports are then not sent. */
    fun isUnityEnabled(): Boolean = Utility.isDataProcessingRestricted
}
