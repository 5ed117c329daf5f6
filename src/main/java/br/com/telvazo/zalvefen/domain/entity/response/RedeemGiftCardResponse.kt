/*
 * Holds the single message field decoded from a JSON response.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class RedeemGiftCardResponse(@SerializedName("message") val message: String)
