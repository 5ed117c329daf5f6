// Stand-in for Bugsnag's static client (com.bugsnag:bugsnag-android is not served here):
// keeps the registered error callbacks.
package com.bugsnag.android

object Bugsnag {
    private val onErrorCallbacks = mutableListOf<OnErrorCallback>()

    @JvmStatic
    fun addOnError(onError: OnErrorCallback) {
        onErrorCallbacks.add(onError)
    }

    @JvmStatic
    fun removeOnError(onError: OnErrorCallback) {
        onErrorCallbacks.remove(onError)
    }
}
