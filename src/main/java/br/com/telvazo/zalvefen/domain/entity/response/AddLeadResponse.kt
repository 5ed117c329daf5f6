/*
 * Pairs a lead id with its nested address response.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class AddLeadResponse(val id: String,
                           val address: AddLeadAddressResponse)
