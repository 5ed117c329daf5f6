package app.core

/**
 * The recording sessions known to this process and when the current one started (0 when none has).
 */
class SessionHandler private constructor() {
    class Session(private val background: Boolean) {
        fun isBackground(): Boolean = background
    }

    private val sessions = mutableMapOf<String, Session>()
    private var startTime = 0L

    fun findSession(id: String): Session? = sessions[id]

    fun sessionStartTime(): Long = startTime

    companion object {
        private val instance = SessionHandler()

        fun getInstance(): SessionHandler = instance
    }
}
