/*
 * Serializable order rating with an optional message; only the rating can be reassigned later.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import java.io.Serializable

data class RatedOrderModel(
        val message: String? = null,
        var rating: String? = null
) : Serializable
