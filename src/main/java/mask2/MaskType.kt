/*
 * Maps each integer code to one formatter, a Mask instance, so callers can pick a format by number
 * through fromCode. Enum entries are singletons, so every user of one entry shares the same
 * formatter object. The isEnabled flag is carried alongside each formatter.
 */
package mask2

import mask.CpfCnpjMask
import mask.CurrencyMask
import mask.Mask
import mask.PatternMask

enum class MaskType(
    private val code: Int,
    val formatter: Mask,
    val isEnabled: Boolean = true
) {
    Money(0, CurrencyMask()),
    DocumentCPF(1, PatternMask("###.###.###-##")),
    DocumentCNPJ(2, PatternMask("##.###.###/####-##")),
    Date(3, PatternMask("##/##/####")),
    Phone9(4, PatternMask("(##) #####-####")),
    Phone8(5, PatternMask("(##) ####-####")),
    CEP(6, PatternMask("#####-###")),
    Barcode1(7, PatternMask("############ ############ ############ ############")),
    Barcode2(8, PatternMask("#####.##### #####.###### #####.###### # ##############")),
    Barcode3(9, PatternMask("########### ########### ########### ###########")),
    ExpiryCardDate(10, PatternMask("##/##")),
    CardNumber(11, PatternMask("#### #### #### #### ###")),
    CVV(12, PatternMask("####")),
    /**
     * The only entry built with isEnabled false; every other entry takes the default true.
     */
    CarPlate(13, PatternMask("@@@#_##"), isEnabled = false),
    /**
     * Reuses the currency formatter type with the Unbounded alignment instead of the default.
     */
    Weight(14, CurrencyMask(alignment = FormatOption.Unbounded)),
    Renavam(15, PatternMask("###########")),
    DocumentCPFCNPJ(16, CpfCnpjMask());

    companion object {
        /**
         * Codes 0 to 16 are each used once, so singleOrNull finds exactly one entry for them; any
         * other code yields null and an IllegalArgumentException without a message.
         */
        fun fromCode(code: Int): MaskType =
            values().singleOrNull { it.code == code } ?: throw IllegalArgumentException()
    }
}
