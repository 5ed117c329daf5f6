/*
 * Holds a push notification's message, order id and type, all optional.
 */
package br.com.telvazo.zalvefen.data.models

class PushNotificationModel {
    var message: String? = null
    var orderId: String? = null
    var type: PushNotificationType? = null

    /**
     * True only when all three are unset; an empty message or order id counts as unset.
     */
    fun isEmpty() = message.isNullOrEmpty() && orderId.isNullOrEmpty() && type == null
}
