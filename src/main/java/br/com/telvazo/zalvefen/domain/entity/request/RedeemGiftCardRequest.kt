/*
 * Wraps the one gift card code to redeem, sent under the key code.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import json.JsonKey

data class RedeemGiftCardRequest(
    @field:JsonKey("code")
    val code: String
)
