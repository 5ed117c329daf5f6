/*
 * Maps payment-method type strings from the server to constants, falling back to NONE when nothing
 * matches.
 */
package br.com.telvazo.zalvefen.domain.entity.response

enum class PaymentMethodType(val value: String) {
        DINHEIRO("MONEY"),
        PIX("PIX_ON_DELIVERY"),
        INAPP("inapp_card"),
        INAPP_PIX("PIX"),
        CARD_ON_DELIVERY("CARD_ON_DELIVERY"),
        NONE("");

        companion object {
            /**
             * An exact, case-sensitive scan, so null and unknown strings both end at NONE.
             */
            fun fromValue(value: String?): PaymentMethodType {
                for (item in PaymentMethodType.values()) {
                    if (value == item.value) {
                        return item
                    }
                }
                return PaymentMethodType.NONE
            }
        }
}
