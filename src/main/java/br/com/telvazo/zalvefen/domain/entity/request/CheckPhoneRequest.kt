/*
 * Request body that carries a phone number, which may be null.
 */
package br.com.telvazo.zalvefen.domain.entity.request

data class CheckPhoneRequest(
        val phone: String?
)
