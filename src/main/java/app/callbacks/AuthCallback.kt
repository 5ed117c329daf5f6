package app.callbacks

interface AuthCallback {
    fun onFinished()
    /**
     * Reports failure; for the change-in-cash sheet this is the change amount typed.
     */
    fun onError(error: String)
}
