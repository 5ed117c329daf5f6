// Stand-in for the Smartlook SDK's ViewType (the Smartlook SDK is not served here).
package com.smartlook.sdk.smartlook.analytics.video.model.annotation

enum class ViewType(val code: String) {
    ACTIVITY("activity"),
    FRAGMENT("fragment")
}
