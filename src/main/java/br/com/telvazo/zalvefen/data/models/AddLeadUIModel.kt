/*
 * Combines a lead id with its address model; both properties are non-null.
 */
package br.com.telvazo.zalvefen.data.models

data class AddLeadUIModel(
    val id: String,
    val addLeadAddressUIModel: AddLeadAddressUIModel
)
