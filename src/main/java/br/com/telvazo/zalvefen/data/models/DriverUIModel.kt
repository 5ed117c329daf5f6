/*
 * Copies a Driver's id, name, phone and picture into a mutable, Serializable model.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.Driver
import java.io.Serializable

data class DriverUIModel(
    var id: String?,
    var name: String?,
    var phone: String?,
    var picture: String?
) : Serializable {
    /**
     * A null driver still builds a model, with all four fields null.
     */
    constructor(driver: Driver?) : this(
        id = driver?.id,
        name = driver?.name,
        phone = driver?.phone,
        picture = driver?.picture
    )
}
