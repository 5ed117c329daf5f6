/*
 * Pairs a display label with a Double balance value, both required.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class WalletBalanceResponse(
    val label: String,
    val value: Double
)
