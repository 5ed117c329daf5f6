/*
 * Wraps one non-null id string as the whole response payload.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class UpdateLeadResponse(
    val id: String
)
