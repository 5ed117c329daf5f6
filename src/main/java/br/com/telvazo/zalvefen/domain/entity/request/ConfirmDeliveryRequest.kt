/*
 * Request body that sends an order id under the JSON key id.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

class ConfirmDeliveryRequest(
    @SerializedName("id") val orderId: String
)
