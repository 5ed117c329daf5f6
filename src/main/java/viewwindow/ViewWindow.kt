package viewwindow

/** A window-like object (a Window or a PopupWindow) and its tag. */
internal class ViewWindow(val target: Any?, val tag: String?)
