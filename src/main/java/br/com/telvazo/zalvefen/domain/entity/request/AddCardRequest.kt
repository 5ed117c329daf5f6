/*
 * Gson request body that pairs a card with an optional address id, sent as address_id.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

class AddCardRequest(
    @SerializedName("address_id") val addressId: String?,
    val card: RequestCard
)
