package app.model

/** A view picked on a screen, with the value it showed and how long it was used. */
class Selector(val id: String, val screenName: String, val element: String, val value: String, val duration: Long)
