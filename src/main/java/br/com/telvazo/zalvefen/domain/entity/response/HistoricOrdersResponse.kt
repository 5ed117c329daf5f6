/*
 * Wraps a mutable ArrayList of OrdersResponse read from the key orders.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class HistoricOrdersResponse(
        val orders: ArrayList<OrdersResponse>
)
