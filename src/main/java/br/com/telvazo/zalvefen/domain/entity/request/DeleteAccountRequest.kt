/*
 * Account deletion payload: a required reason and an optional account id, which defaults to null.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import json.JsonKey

data class DeleteAccountRequest(
        @field:JsonKey("account_id")
        val accountId: String? = null,
        @field:JsonKey("reason")
        val reason: String
)
