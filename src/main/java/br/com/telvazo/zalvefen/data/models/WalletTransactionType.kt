package br.com.telvazo.zalvefen.data.models

/**
 * A closed set of wallet entry kinds, chosen by WalletTransactionUIModel.getTransactionType.
 */
sealed class WalletTransactionType {
    object CREDIT: WalletTransactionType()
    object DEBIT: WalletTransactionType()
    object NONE: WalletTransactionType()
}
