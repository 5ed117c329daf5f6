/*
 * Copies a Customer's id, name, phone and picture into a mutable, Serializable model.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.Customer
import java.io.Serializable

data class CustomerUIModel(
    var id: String?,
    var name: String?,
    var phone: String?,
    var picture: String?
) : Serializable {
    /**
     * A null customer still builds a model, with all four fields null.
     */
    constructor(customer: Customer?) : this(
        id = customer?.id,
        name = customer?.name,
        phone = customer?.phone,
        picture = customer?.picture
    )
}
