package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

enum class OrderType {

    @c_2("Rated")
    Rated,

    @c_2("NotRated")
    NotRated;

    companion object {
        /**
         * Exact, case-sensitive match on the constant name; anything else becomes NotRated.
         */
        fun fromValue(value: String?): OrderType = values().firstOrNull { it.name == value } ?: NotRated
    }
}
