/*
 * Maps order status strings to a fixed set of states, and each state to string resources for
 * titles and descriptions, plus in-progress and cancelled checks. toOrderStatus is the entry point
 * from raw text, and unknown or missing text falls back to Waiting.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.costumer.R

/**
 * value is the status text matched on lookup, and secondValue is an alternative spelling, set only
 * for Finished.
 */
enum class OrderStatusUIModel(
    val value: String,
    val secondValue: String? = null
) {
    Processing(value = "processing"),
    Waiting(value = "waiting"),
    OrderAccepted(value = "accepted"),
    Driving(value = "driving"),
    Finished(value = "finished", secondValue = "finish"),
    DriverCancelled(value = "driver_cancelled"),
    UserCancelled(value = "user_cancelled"),
    AdminCancelled(value = "admin_cancelled"),
    ManagerCancelled(value = "manager_cancelled"),
    AcceptExpired(value = "accept_expired"),
    Failed(value = "failed"),
    Expired(value = "expired");

    fun title(): Int =
        when (this) {
            Processing, Waiting -> R.string.follow_order_waiting_title
            OrderAccepted, Driving -> R.string.follow_order_accepted_status
            Finished -> R.string.completed_order
            AdminCancelled,
            ManagerCancelled,
            UserCancelled,
            DriverCancelled,
            AcceptExpired,
            Failed,
            Expired -> R.string.follow_order_cancelled_title
        }

    /**
     * Every cancelled, expired and failed state reuses the cancelled title string as its
     * description.
     */
    fun description(): Int =
        when (this) {
            Processing, Waiting -> R.string.follow_order_waiting_status
            OrderAccepted, Driving -> R.string.follow_order_accepted_description
            Finished -> R.string.order_tracking_order_delivered_successfully
            AdminCancelled,
            ManagerCancelled,
            UserCancelled,
            DriverCancelled,
            AcceptExpired,
            Failed,
            Expired -> R.string.follow_order_cancelled_title
        }

    fun isInProgress(): Boolean =
        when (this) {
            OrderAccepted, Driving -> true
            else -> false
        }

    /**
     * AcceptExpired, Failed and Expired are not counted as cancelled here, though title and
     * description group them with the cancelled states.
     */
    fun isCancelled(): Boolean =
        when (this) {
            AdminCancelled, UserCancelled, DriverCancelled, ManagerCancelled -> true
            else -> false
        }

    companion object {

        fun toDescription(value: String?): Int {
            // A null value resolves as "waiting", so it yields R.string.waiting_accept.
            val status = value?.let { toOrderStatus(it) } ?: toOrderStatus("waiting")

            return when (status) {
                Processing -> R.string.processing
                Waiting -> R.string.waiting_accept
                OrderAccepted, Driving -> R.string.accepted_order
                Finished -> R.string.completed_order
                AdminCancelled,
                UserCancelled,
                DriverCancelled,
                ManagerCancelled,
                AcceptExpired,
                Failed,
                Expired -> R.string.order_cancel
            }
        }

        fun toOrderStatus(value: String): OrderStatusUIModel {
            // Matches either spelling, e.g. "finish" and "finished" both give Finished, and any
            // other unmatched text gives Waiting.
            return values().find { (it.value == value) || it.secondValue == value } ?: Waiting
        }
    }
}
