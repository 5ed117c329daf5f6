/*
 * Pairs an address id with a resellers flag; nested inside AddLeadUIModel.
 */
package br.com.telvazo.zalvefen.data.models

data class AddLeadAddressUIModel(
    val id: String,
    val resellers: Boolean
)
