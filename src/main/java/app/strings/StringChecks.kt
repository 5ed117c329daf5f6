package app.strings

/** Null-safe text checks the checkout screen makes on ids. */
object StringChecks {
    /** True when both are present and [text] contains [other]. */
    fun contains(text: String?, other: String?): Boolean = text != null && other != null && text.contains(other)
}
