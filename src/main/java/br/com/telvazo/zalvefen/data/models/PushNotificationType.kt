/*
 * Lists the push notification kinds, each tied to a fixed integer code from 0 to 5.
 */
package br.com.telvazo.zalvefen.data.models

enum class PushNotificationType(val value: Int) {
    GENERAL_PURPOSE_PUSH(0),
    NEW_ORDER_PUSH(1),
    CANCELED_ORDER_PUSH(2),
    CANCELED_BY_CUSTOMER_ORDER_PUSH(3),
    ACCEPTED_ORDER_PUSH(4),
    FINISHED_ORDER_PUSH(5)
}
