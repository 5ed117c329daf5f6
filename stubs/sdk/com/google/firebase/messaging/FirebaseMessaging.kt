// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no push service, so the registration token is one made for
// this installation's process.
// Not the real firebase-messaging: its tokens and pushes need a Firebase project and Google's servers.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(installationToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }
        private val installationToken by lazy { java.util.UUID.randomUUID().toString() }
        @JvmStatic fun getInstance(): FirebaseMessaging = shared
    }
}
