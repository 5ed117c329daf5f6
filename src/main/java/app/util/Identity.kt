package app.util

import app.identity.IdGenerator

internal object Identity {
    /** A new session id for each call. */
    fun getSessionId(): String = IdGenerator.Identity.generateId()
}
