/*
 * Keeps a session store that is loaded once from Preferences, or starts empty, and saves the whole
 * store back after each change.
 */
package app.util

import app.session.SessionStore

internal class SessionManager {

    private val sessionData = Preferences.getSessionStore() ?: SessionStore(null)

    fun initSession() {
        Preferences.setSessionKey(Identity.getSessionId())
    }

    fun setSessionKey(sessionKey: String) {
        // Makes sure a current session key exists before it is stored under the given key.
        if (Preferences.getSessionKey() == null) {
            initSession()
        }

        // The given key maps to the current session key, not the other way round.
        Preferences.getSessionKey()?.also {
            sessionData.put(sessionKey, it)
            flushSession()
        }
    }

    fun storeSession(vid: String, sessionKey: String) {
        sessionData.store(vid, sessionKey)
        flushSession()
    }

    fun getSessionValue(sessionKey: String): String? {
        return sessionData.get(sessionKey)
    }

    fun flushSession() {
        Preferences.saveSessionStore(sessionData)
    }

    fun removeSession(sessionKey: String) {
        sessionData.remove(sessionKey)
        flushSession()
    }
}
