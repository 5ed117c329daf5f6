/*
 * Pairs a cancellation reason's id with its display name.
 */
package br.com.telvazo.zalvefen.data.models

data class CancellationReasonResponseUIModel(
    val id: String,
    val name: String
)
