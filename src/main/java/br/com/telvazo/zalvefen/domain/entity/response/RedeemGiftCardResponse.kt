package br.com.telvazo.zalvefen.domain.entity.response

import ab.c_2

/**
 * Unlike the other responses here, message is non-null with no default.
 */
data class RedeemGiftCardResponse(@c_2("message") val message: String)
