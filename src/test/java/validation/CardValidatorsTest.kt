/*
 * Checks CardValidators.isValid with passing and failing samples: CPFs with and without
 * punctuation, a wrong check digit or repeated digits, card numbers and emails.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardValidatorsTest {
    @Test
    fun cpfNeedsBothCheckDigitsAndNoRepeatedDigits() {
        assertTrue(CardValidators.isValid("529.982.247-25", ValidationType.CPF))
        assertTrue(CardValidators.isValid("52998224725", ValidationType.CPF))
        assertFalse(CardValidators.isValid("529.982.247-24", ValidationType.CPF))
        // Its check digits are correct under the CPF rule, so only the repeated-digit rule rejects
        // it.
        assertFalse(CardValidators.isValid("111.111.111-11", ValidationType.CPF))
    }

    @Test
    fun cardNumberPassesTheLuhnCheck() {
        assertTrue(CardValidators.isValid("4111 1111 1111 1111", ValidationType.CARD_NUMBER))
        // The Luhn sum is 30 above and 31 here, which is not a multiple of ten.
        assertFalse(CardValidators.isValid("4111 1111 1111 1112", ValidationType.CARD_NUMBER))
    }

    @Test
    fun emailNeedsAUserADomainAndATopLevelDomain() {
        assertTrue(CardValidators.isValid("ana.souza@exemplo.com.br", ValidationType.EMAIL))
        assertFalse(CardValidators.isValid("ana.souza@exemplo", ValidationType.EMAIL))
    }
}
