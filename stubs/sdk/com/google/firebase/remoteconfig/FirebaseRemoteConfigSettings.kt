// Stand-in for Firebase Remote Config's settings (firebase-config, not served here): kept, not used, as nothing is fetched.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val fetchTimeoutInSeconds: Long, val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var fetchTimeout = 60L
        private var minimumFetchInterval = 43200L
        fun setFetchTimeoutInSeconds(duration: Long) = apply { fetchTimeout = duration }
        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchInterval = duration }
        fun build() = FirebaseRemoteConfigSettings(fetchTimeout, minimumFetchInterval)
    }
}
