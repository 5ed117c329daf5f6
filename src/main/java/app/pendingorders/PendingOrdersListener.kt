/*
 * Receives the order id when a pending order's accompany button is tapped.
 */
package app.pendingorders

interface PendingOrdersListener {
    fun onAccompanyOrder(orderId: String)
}
