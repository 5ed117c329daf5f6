package app.viewmodel2

/**
 * A screen that can load its data again; the connection-error sheet's retry button calls it.
 */
interface Refreshable {
    fun refresh()
}
