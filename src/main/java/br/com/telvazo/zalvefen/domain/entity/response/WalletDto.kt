/*
 * A wallet option: title, description, Double value and selected flag.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class WalletDto(
    val title: String,
    val description: String,
    val selected: Boolean,
    val value: Double
)
