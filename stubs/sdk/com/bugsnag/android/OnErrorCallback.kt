// Stand-in for Bugsnag's OnErrorCallback (com.bugsnag:bugsnag-android is not served here).
package com.bugsnag.android

fun interface OnErrorCallback {
    fun onError(event: Event): Boolean
}
