package app.model

/** Repeated taps on one spot of a screen. */
class RageClick(val id: String, val screenName: String, val time: Long)
