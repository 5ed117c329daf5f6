/*
 * Pairs a lead id and a phone number with the Gateway to send through.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class SendPhoneLeadRequest(
        val id: String,
        val phone: String,
        val gateway: Gateway
)
