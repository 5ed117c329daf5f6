/*
 * Request body that pairs a cancellation reason id with the order id it applies to.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

class CancellationReasonRequest(
    @SerializedName("reason_id") val reasonId: String,
    @SerializedName("order_id") val orderId: String
)
