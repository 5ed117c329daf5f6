// Stand-in for the Smartlook SDK's ViewState (the Smartlook SDK is not served here).
package com.smartlook.sdk.smartlook.analytics.video.model.annotation

enum class ViewState {
    START,
    STOP
}
