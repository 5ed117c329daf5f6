/*
 * Show or hide the soft keyboard for a view through InputMethodManager, treating a null view as a
 * no-op. enableAutoKeyboard installs a focus listener that calls openKeyboardByFocus, and that
 * opens the keyboard only when keyboardIsOpen returns false.
 */
package br.com.telvazo.zalvefen.data.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun enableAutoKeyboard(view: View?) {
    view?.setOnFocusChangeListener { _, b ->
        if (b) openKeyboardByFocus(view)
    }
}

fun hideKeyboard(view: View?) {
    view?.let {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun keyboardIsOpen(view: View?): Boolean {
    view?.let {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive reports whether the input method is active, not whether the keyboard is on
        // screen, so this can be true while the keyboard is hidden.
        return inputMethodManager.isActive
    }
    return false
}

fun openKeyboard(view: View?) {
    view?.let {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager
            .showSoftInput(view, InputMethodManager.SHOW_FORCED)
        view.requestFocus()
    }
}

fun openKeyboardByFocus(view: View?) {
    if (!keyboardIsOpen(view))
        openKeyboard(view)
}
