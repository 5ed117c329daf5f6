package app.ui.style

/** Indicator on a DSTopBar icon: none, a plain dot, or a dot with a count. */
sealed class OptionalValue(val value: Int?) {
    object Empty : OptionalValue(null)
    object Dot : OptionalValue(null)
    class Counter(count: Int) : OptionalValue(count)
}
