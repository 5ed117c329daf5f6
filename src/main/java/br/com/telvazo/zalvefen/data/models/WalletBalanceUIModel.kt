/*
 * Pairs a display label with a numeric wallet balance amount.
 */
package br.com.telvazo.zalvefen.data.models

data class WalletBalanceUIModel (
        val label: String,
        val value: Double
)
