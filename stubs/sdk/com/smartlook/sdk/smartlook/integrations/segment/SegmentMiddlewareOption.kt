// Stand-in for the Smartlook SDK's Segment middleware options (the Smartlook SDK is not served here).
package com.smartlook.sdk.smartlook.integrations.segment

enum class SegmentMiddlewareOption(val code: Byte) {
    ENABLE_DEFAULT(0)
}
