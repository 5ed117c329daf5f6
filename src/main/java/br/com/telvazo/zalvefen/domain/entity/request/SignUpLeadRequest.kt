/*
 * Sign-up payload for a lead; the id, phone, code and name are all required.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class SignUpLeadRequest(
        val id: String,
        val phone: String,
        val code: String,
        val name: String)
