/*
 * One statement entry: label, description, type, date text and Float value.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class WalletBalanceExtractResponse(
    val label: String,
    val description: String,
    val type: String,
    val date: String,
    val value: Float
)
