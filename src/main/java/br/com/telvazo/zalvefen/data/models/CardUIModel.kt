/*
 * Wraps a payment card's brand, masked number and credit flag for display, and can be built from a
 * nullable Card.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.Card
import java.io.Serializable

data class CardUIModel(
    var brand: String? = "",
    var id: String? = "",
    var number: String? = "",
    var isCredit: Boolean?
) : Serializable {

    constructor(card: Card?) : this(
        brand = card?.brand,
        id = card?.id,
        number = card?.number,
        isCredit = card?.isCredit
    )

    val creditOrDebitDisplay : String
        get() = if (isCredit == true) "crédito" else "débito"

    /**
     * Brand "Visa", isCredit true and number "****-****-****-1234" give "Visa - crédito ****
     * 1234". A null isCredit reads as débito.
     */
    val displayTrackingResume : String
        get() = "$brand - $creditOrDebitDisplay ${number?.replace("****-****-****-", "**** ")}"
}
