/*
 * Models the three pattern characters '@', '#' and '_' as singletons that fromSymbol can look up.
 */
package mask2

sealed class PatternSymbol(val symbol: Char) {
    companion object {
        /**
         * Returns null for any other character, e.g. '-' or '.'.
         */
        fun fromSymbol(symbol: Char): PatternSymbol? {
            val list = arrayOf(AtSignSymbol, HashSymbol, UnderscoreSymbol)
            return list.find { it.symbol == symbol }
        }
    }

    object AtSignSymbol : PatternSymbol('@')
    object HashSymbol : PatternSymbol('#')
    object UnderscoreSymbol : PatternSymbol('_')
}
