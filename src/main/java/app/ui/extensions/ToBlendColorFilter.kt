package app.ui.extensions

/** toBlendColorFilter(color) in the extension form the adapters call. */
fun String.toBlendColorFilter() = toBlendColorFilter(this)
