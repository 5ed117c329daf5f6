/*
 * Enumerates payment method slugs, each tied to its lowercase wire string.
 */
package br.com.telvazo.zalvefen.domain.entity.response

enum class SlugPaymentMethod(val value: String) {
    CREDITO("credito"),
    DEBITO("debito"),
    DINHEIRO("dinheiro"),
    PIX("pix"),
    INAPP("inapp"),
    INAPP_PIX("inapp_pix"),
    NONE("");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or "Pix" falls back to NONE.
         */
        fun fromValue(value: String?) =
            SlugPaymentMethod.values().firstOrNull { value == it.value } ?: NONE
    }
}
