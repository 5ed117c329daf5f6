/*
 * Holds a card's id and brand; only number may be null.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class AddCardResponse(
        val id: String,
        val brand: String,
        val number: String?
)
