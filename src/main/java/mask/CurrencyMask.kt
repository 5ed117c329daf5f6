/*
 * Treats the typed digits as an amount in cents and renders it with formatCurrency, always with an
 * R$ prefix.
 */
package mask

import app.res.dimen.formatCurrency
import mask2.FormatOption
import mask2.PatternSymbol
import java.math.BigDecimal
import java.math.BigInteger

class CurrencyMask(
    override val alignment: FormatOption = FormatOption.Fixed
) : Mask {

    override fun format(value: String): String {
        var clean = value.replace("[^0-9]".toRegex(), "")
        if (clean == "") clean = "0"
        val original = BigInteger(clean)
        // Setting scale 2 and then dividing by 100 keeps two decimals, so "12345" gives 123.45 and
        // empty or digit-free input gives 0.00.
        val decimal = BigDecimal(original).setScale(2).divide(BigDecimal(100))

        return decimal.formatCurrency()
    }

    override fun maskTypeOf(value: String): PatternSymbol = PatternSymbol.HashSymbol

    override val prefix: String
        get() = "R$"
}
