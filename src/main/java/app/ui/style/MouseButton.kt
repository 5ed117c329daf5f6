package app.ui.style

/** Icon slot of a DSTopBar. */
enum class MouseButton { LEFT, MIDDLE, RIGHT }
