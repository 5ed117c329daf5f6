/*
 * Formats text against a caller-supplied pattern string through MaskFormatter and reports the next
 * slot's symbol so the watcher can choose a keyboard.
 */
package mask

import mask2.FormatOption
import mask2.PatternSymbol

class PatternMask(
    private val format: String,
    override val alignment: FormatOption = FormatOption.Fixed,
    override val prefix: String? = null
) : MaskFormatter() {

    override fun format(value: String): String {
        // The input is usually the already formatted field text, so the pattern's literals are
        // removed before the pattern is applied again.
        val unmasked = stripMask(value)
        var formatted = applyMask(unmasked, format)

        if (formatted.isNotEmpty() && !isMaskSymbol(format[formatted.length - 1])) {
            formatted = formatted.substring(0, formatted.length - 1)
        }
        return formatted
    }

    override fun maskTypeOf(value: String): PatternSymbol? = nextMaskType(value, format)

    private fun stripMask(input: String): String {
        return stripMaskChars(input, format)
    }
}
