/*
 * Pairs a nullable id with a nullable phone string.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class CheckPhoneResponse(
		val id: String?,
		val phone: String?
)
