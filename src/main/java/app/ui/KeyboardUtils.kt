package app.ui

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides keyboard
     *
     * @param activity from where the keyboard needs to be hidden
     */
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus
        // A null activity skips the call; without a focused view the token is null.
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?

        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
