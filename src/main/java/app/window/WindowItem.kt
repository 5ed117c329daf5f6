package app.window

/** A window WindowMapper found, with the tag it was registered under. */
internal abstract class WindowItem(val tag: String?)
