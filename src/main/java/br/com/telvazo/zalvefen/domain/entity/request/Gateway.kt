/*
 * Lists the two channels a phone request can use: SMS or WhatsApp.
 */
package br.com.telvazo.zalvefen.domain.entity.request

enum class Gateway(label: String) {
    SMS("SMS"),
    WHATSAPP("WHATSAPP")
}
