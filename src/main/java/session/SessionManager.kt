package session

import android.content.Context

/**
 * The user's login session. The screens initialize it on every start.
 */
class SessionManager {

    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context
    }

    companion object {
        private val session by lazy { SessionManager() }

        fun get(): SessionManager = session

        @JvmStatic
        fun getInstance(): SessionManager = session
    }
}
