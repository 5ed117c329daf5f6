/*
 * Builds the order tracking events under category "tracking". The cancellation carries action
 * "backend" and the tracking screen opening carries action "click"; both are named with the
 * current userType prefix.
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

object OrderTrackingAnalytics : AnalyticsEventBase() {

    /**
     * Track order cancelled event.
     */
    fun trackOrderCancelled(): TrackerEvent =
        TrackerEvent(
            "${userType}_Pedido_cancelado",
            bundleOf("category" to "tracking", "action" to "backend", "label" to "pedido cancelado")
        )

    /**
     * Track tracking screen open.
     */
    fun trackTrackingScreen(): TrackerEvent =
        TrackerEvent(
            "${userType}_TelaAcompanhamento",
            bundleOf("category" to "tracking", "action" to "click", "label" to "tela acompanhamento")
        )
}
