/*
 * Card request carrying the number, holder, expiry month and year, security code, CPF and email,
 * each mapped to a snake_case JSON key.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.JsonObject as n_2
import json.JsonKey

/**
 * The device field is a Gson JsonObject, so it is sent as a nested object rather than as a string.
 */
data class RequestCard(
    @field:JsonKey("card_number") val cardNumder: String,
    @field:JsonKey("holder_name") val holderName: String,
    @field:JsonKey("expiration_month") val expirationMonth: String,
    @field:JsonKey("expiration_year") val expirationYear: String,
    @field:JsonKey("security_code") val cvv: String,
    @field:JsonKey("cpf") val cpf: String,
    @field:JsonKey("email") val email: String,
    @field:JsonKey("device") val device: n_2
)
