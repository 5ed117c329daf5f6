/*
 * Provides the shared engine for pattern-based masks. stripMaskChars removes a pattern's literal
 * characters from text, and applyMask walks the pattern, putting text characters into symbol slots
 * and copying literals. nextMaskType reports which symbol the next typed character must satisfy.
 */
package mask

import mask2.PatternSymbol

abstract class MaskFormatter : Mask {
    fun isMaskSymbol(char: Char): Boolean {
        return PatternSymbol.fromSymbol(char) != null
    }

    fun applyMask(text: String, mask: String): String {
        var maskedString = ""
        var unmaskedIndex = 0

        // The end-of-text check runs before each pattern character, so a literal is emitted only
        // while text remains; text beyond the pattern's end is dropped.
        for (char in mask.toCharArray()) {
            if (unmaskedIndex >= text.length) break

            if (isMaskSymbol(char)) {
                if (matchesMaskChar(text[unmaskedIndex], char)) {
                    maskedString += text[unmaskedIndex]
                    unmaskedIndex++
                } else {
                    // A character that fails its slot ends formatting here, dropping it and
                    // everything after it.
                    return maskedString
                }
            } else {
                maskedString += char
            }
        }
        return maskedString
    }

    private fun matchesMaskChar(char: Char, maskChar: Char): Boolean {
        return when (maskChar) {
            PatternSymbol.AtSignSymbol.symbol -> char.isLetter()
            PatternSymbol.HashSymbol.symbol -> char.isDigit()
            PatternSymbol.UnderscoreSymbol.symbol -> char.isLetterOrDigit()
            else -> false
        }
    }

    fun nextMaskType(value: String, mask: String): PatternSymbol? {
        val count = stripMaskChars(value, mask).length
        // Counts the filled slots: with 3 symbols in the pattern and 1 filled, this returns the
        // second symbol, and when all are filled it returns null.
        val symbols = stripMaskChars(mask, mask)
        if (symbols.length > count) {
            return PatternSymbol.fromSymbol(symbols[count])
        }
        return null
    }

    fun stripMaskChars(value: String, mask: String): String {
        var value = value
        val chars = mask.toCharArray().toList()
        val filtered: List<Char> = chars.filter {
            !isMaskSymbol(it)
        }

        filtered.forEach {
            value = value.replace(it.toString(), "")
        }
        return value
    }
}
