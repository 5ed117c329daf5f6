/*
 * Contract for the formatters MaskWatcher applies: formatting, next input kind, prefix and
 * alignment.
 */
package mask

import mask2.FormatOption
import mask2.PatternSymbol

interface Mask {
    fun format(value: String): String
    fun maskTypeOf(value: String): PatternSymbol?
    val prefix: String?
    val alignment: FormatOption
}
