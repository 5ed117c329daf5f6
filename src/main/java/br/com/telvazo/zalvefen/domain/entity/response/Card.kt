/*
 * Gson reads the JSON key is_credit into isCredit; text fields default to empty strings.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class Card(
		val brand: String? = "",
		val id: String? = "",
		val number: String? = "",
		@SerializedName("is_credit")
		val isCredit: Boolean?
)
