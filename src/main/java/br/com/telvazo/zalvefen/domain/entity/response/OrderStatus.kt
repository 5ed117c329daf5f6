/*
 * Maps raw status strings to constants, with NONE as the fallback for null or unmatched input.
 */
package br.com.telvazo.zalvefen.domain.entity.response

enum class OrderStatus(val value: String) {
    PROCESSING("processing"),
    WAITING("waiting"),
    EXPIRED("expired"),
    FAILED("failed"),
    NONE("");

    companion object {
        fun fromValue(value: String?): OrderStatus {
            // Matching is case-sensitive, so "Processing" yields NONE.
            return OrderStatus.values().firstOrNull { it.value == value }
                ?: NONE
        }
    }
}
