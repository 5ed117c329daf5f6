/*
 * Single no-argument click callback, with no view or event passed.
 */
package app.callbacks

interface ClickListener {
    fun onClick()
}
