package app.util

import app.session.SessionStore

/**
 * The session key and saved session store of this process; the store is kept as its JSON text.
 */
internal object Preferences {
    private var sessionKey: String? = null
    private var sessionStore: String? = null

    fun getSessionKey(): String? = sessionKey

    fun setSessionKey(key: String?) {
        sessionKey = key
    }

    fun getSessionStore(): SessionStore? = sessionStore?.let { SessionStore(it) }

    fun saveSessionStore(store: SessionStore) {
        sessionStore = store.toString()
    }
}
