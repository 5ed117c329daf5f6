/*
 * Pairs a non-null id with a non-null name for one cancellation reason.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class CancellationReasonResponse(
    val id: String,
    val name: String
)
