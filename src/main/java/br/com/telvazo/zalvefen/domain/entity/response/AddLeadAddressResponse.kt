/*
 * Holds an address id and a resellers flag.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class AddLeadAddressResponse(val id: String,
                                  val resellers: Boolean)
