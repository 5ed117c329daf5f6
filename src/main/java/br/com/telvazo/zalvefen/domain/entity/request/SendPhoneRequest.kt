/*
 * Pairs a phone number with the Gateway to send through, either SMS or WhatsApp.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class SendPhoneRequest(
        val phone: String,
        val gateway: Gateway
)
