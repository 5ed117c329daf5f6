/*
 * Single-field request body that identifies a card by its id.
 */
package br.com.telvazo.zalvefen.domain.entity.request

data class CardRequest(
    val id: String
)
