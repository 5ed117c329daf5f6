package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * brand, id and number default to empty strings; isCredit must always be passed.
 */
data class Card(
		val brand: String? = "",
		val id: String? = "",
		val number: String? = "",
		@c_2("is_credit")
		val isCredit: Boolean?
)
