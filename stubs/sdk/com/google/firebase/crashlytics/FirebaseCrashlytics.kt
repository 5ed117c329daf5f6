// Stand-in for Firebase Crashlytics: keeps the custom keys and user id in memory and writes recorded
// exceptions to Logcat.
// Not the real firebase-crashlytics: it needs a Firebase project and sends its reports to Google's servers.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private val customKeys = mutableMapOf<String, String>()
    private var userId: String? = null
    private var collectionEnabled = true

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) Log.e("FirebaseCrashlytics", "user=$userId keys=$customKeys", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
