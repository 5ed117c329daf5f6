/*
 * Intent flag and color-resource helpers.
 */
package app.ui.extensions

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Mutates and returns the same Intent. CLEAR_TASK only takes effect together with NEW_TASK, and
 * the pair makes the target the new task root.
 */
fun Intent.withClearTopFlags(): Intent {
        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    return this
}

fun Context.getColorCompat(color: Int): Int {
    return ContextCompat.getColor(this, color)
}
