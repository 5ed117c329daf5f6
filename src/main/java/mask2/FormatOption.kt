/*
 * Two singleton options used to configure a formatter, e.g. CurrencyMask alignment.
 */
package mask2

sealed class FormatOption {
    object Unbounded : FormatOption()
    object Fixed : FormatOption()
}
