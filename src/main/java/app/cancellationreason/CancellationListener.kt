/*
 * Declares a single callback for signalling that a cancellation flow has finished.
 */
package app.cancellationreason

interface CancellationListener {
    fun onFinished()
}
