package session

import android.content.Context
import br.com.telvazo.zalvefen.data.util.PreferencesHelper

/**
 * The user's login session. The screens initialize it on every start.
 */
class SessionManager {

    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context
    }

    fun isLoggedIn(context: Context): Boolean = PreferencesHelper(context).isLogged()

    /** Ends the session on this device: the stored auth is cleared. */
    fun logout(context: Context) {
        PreferencesHelper(context).clearAuth()
    }

    companion object {
        private val session by lazy { SessionManager() }

        fun get(): SessionManager = session

        @JvmStatic
        fun getInstance(): SessionManager = session
    }
}
