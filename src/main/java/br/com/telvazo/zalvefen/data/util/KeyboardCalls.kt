package br.com.telvazo.zalvefen.data.util

import android.view.View

// The screens call the keyboard helpers of KeyboardExt.kt on the view, as extensions.
fun View?.enableAutoKeyboard() = enableAutoKeyboard(this)
fun View?.openKeyboardByFocus() = openKeyboardByFocus(this)
