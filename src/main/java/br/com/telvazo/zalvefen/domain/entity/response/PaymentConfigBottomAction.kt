package br.com.telvazo.zalvefen.domain.entity.response

/**
 * Define qual ação do rodapé será exibida nas configurações de pagamento
 */
enum class PaymentConfigBottomAction(val value: String) {
    ADD_CARD("add_card"),
    NONE("none");

    companion object {
        /**
         * Compares against the lowercase wire value, not the name; unmatched input yields NONE.
         */
        fun fromValue(value: String?): PaymentConfigBottomAction {
            return PaymentConfigBottomAction.values().firstOrNull { it.value == value }
                ?: NONE
        }
    }
}
