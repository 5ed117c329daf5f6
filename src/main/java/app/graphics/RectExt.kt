package app.graphics

import android.graphics.Rect

/** Scales the rect from density-independent units to pixels. */
fun Rect.applyDensity(density: Float) {
    set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
}
