package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

enum class OrderTypeView {
    @c_2("PENDING")
    PENDING,

    @c_2("HISTORY")
    HISTORY,

    @c_2("HEADER_PENDING")
    HEADER_PENDING,

    @c_2("HEADER_HISTORY")
    HEADER_HISTORY;

    companion object {
        /**
         * Exact, case-sensitive name match; null or unknown values default to PENDING.
         */
        fun fromValue(value: String?): OrderTypeView = values().firstOrNull { it.name == value } ?: PENDING
    }
}
