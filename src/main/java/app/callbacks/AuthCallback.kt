package app.callbacks

interface AuthCallback {
    fun onFinished()
    /**
     * Reports failure; the error text may be null.
     */
    fun onError(error: String?)
}
