/*
 * Maps a payment type string to a constant; PaymentMethod.getPaymentType relies on it.
 */
package br.com.telvazo.zalvefen.domain.entity.response

enum class PaymentType(val value: String) {
    Money("MONEY"),
    Card("CARD"),
    CardOnDelivery("CARD_ON_DELIVERY"),
    PixOnDelivery("PIX_ON_DELIVERY"),
    Pix("PIX"),
    NONE("");

    companion object {
        /**
         * Exact match on value, e.g. "CARD" gives Card, while "card" or null give NONE.
         */
        fun fromValue(value: String?): PaymentType {
            for (item in PaymentType.values()) {
                if (item.value == value) {
                    return item
                }
            }
            return NONE
        }
    }
}
