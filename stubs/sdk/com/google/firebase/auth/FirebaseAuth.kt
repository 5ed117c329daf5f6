// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here):
// the app only obtains the instance; nobody is signed in to Firebase.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}
