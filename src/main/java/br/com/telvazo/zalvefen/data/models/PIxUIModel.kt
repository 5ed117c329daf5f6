/*
 * Pairs an identifier with an order status.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.OrderStatus

data class PIxUIModel constructor(
    val id: String,
    val orderStatus: OrderStatus
)
