/*
 * Callback the orders list uses to report which order card was tapped.
 */
package app.orders

import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel

interface OrderActionListener {
    fun onOrderClicked(status: String, order: OrdersResponseUIModel)
}
