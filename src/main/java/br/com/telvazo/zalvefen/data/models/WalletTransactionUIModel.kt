/*
 * Turns wallet statement responses into display rows. It can reformat each row's timestamp and map
 * its raw type string to a WalletTransactionType.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.WalletBalanceExtractResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class WalletTransactionUIModel (
        val label: String,
        val description: String,
        val type: String,
        val date: String,
        val value: Float
){
    companion object {
        fun map(response: WalletBalanceExtractResponse): WalletTransactionUIModel{
            return WalletTransactionUIModel(
                response.label,
                response.description,
                response.type,
                response.date,
                response.value
            )
        }

        fun mapList(response: List<WalletBalanceExtractResponse>): List<WalletTransactionUIModel>{
            // Keeps the input order, and an empty input gives an empty list.
            val localList = mutableListOf<WalletTransactionUIModel>()

            for (item in response){
                localList.add(WalletTransactionUIModel.map(item))
            }

            return localList
        }
    }

    fun getFormattedDate(): String {
        // Z is matched as a literal character, so the timestamp is read in the device's default
        // time zone rather than UTC.
        val currentFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val destFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        // parse throws ParseException when date does not match the pattern, and no fallback is
        // given.
        val date = currentFormat.parse(this.date)

        return destFormat.format(date as Date)
    }

    fun getTransactionType() : WalletTransactionType{
        // The comparison is exact and case-sensitive, so "Credit" or any unknown value maps to
        // NONE.
        return if(type == "credit")
            WalletTransactionType.CREDIT
        else if (type == "debit")
            WalletTransactionType.DEBIT
        else
            WalletTransactionType.NONE
    }
}
