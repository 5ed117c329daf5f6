package app.layout

/**
 * Where the soft keyboard lies on screen, in pixels; empty until first measured.
 */
class KeyboardRect(val left: Int = 0, val top: Int = 0, val width: Int = 0, val height: Int = 0) {
    constructor(other: KeyboardRect) : this(other.left, other.top, other.width, other.height)
}
