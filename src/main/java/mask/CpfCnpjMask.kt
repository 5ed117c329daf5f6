/*
 * Formats a digit string as a CPF-style or CNPJ-style number: it keeps only the digits, picks one
 * of two patterns by digit count, and fills that pattern through the inherited applyMask.
 */
package mask

import mask2.FormatOption
import mask2.PatternSymbol

class CpfCnpjMask (
    override val alignment: FormatOption = FormatOption.Fixed,
    override val prefix: String? = null
) : MaskFormatter() {
    override fun format(value: String): String {
        val clean = value.replace("[^0-9]".toRegex(), "")
        // Up to 11 digits uses the 11-slot pattern, while 12 or more switches to the 14-slot one;
        // digits past the pattern's end are not emitted.
        val mask = if (clean.length <= 11) {
            "###.###.###-##"
        } else {
            "##.###.###/####-##"
        }

        var cpfCnpj = applyMask(stripMaskChars(clean, mask),  mask)
        if (cpfCnpj.isNotEmpty() && !isMaskSymbol(mask[cpfCnpj.length - 1])) {
            cpfCnpj = cpfCnpj.substring(0, cpfCnpj.length - 1)

        }
        return cpfCnpj
    }

    override fun maskTypeOf(value: String): PatternSymbol = PatternSymbol.HashSymbol
}
