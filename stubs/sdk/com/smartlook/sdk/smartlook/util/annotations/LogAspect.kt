// Stand-in for the Smartlook Android SDK's LogAspect (log categories); the SDK is not served here.
package com.smartlook.sdk.smartlook.util.annotations

object LogAspect {
    const val PRIVATE: Long = 1L
}
