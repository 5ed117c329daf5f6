/*
 * Builds the reseller list events under category "revendas", each returned as a TrackerEvent named
 * with the userType prefix read at call time.
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * Only trackResellerChosen uses action "click"; the all-closed and no-reseller events carry action
 * "backend".
 */
object ResellerAnalytics : AnalyticsEventBase() {

    /**
     * Track reseller chosen action.
     */
    fun trackResellerChosen(): TrackerEvent =
        TrackerEvent(
            "${userType}_Escolheu_Revenda",
            bundleOf("category" to "revendas", "action" to "click", "label" to "revenda")
        )

    /**
     * Track all resellers closed.
     */
    fun trackResellersClosed(): TrackerEvent =
        TrackerEvent(
            "${userType}_Revendas_Fechadas",
            bundleOf("category" to "revendas", "action" to "backend", "label" to "todas fechadas")
        )

    /**
     * Track when no reseller is available.
     */
    fun trackNoReseller(): TrackerEvent =
        TrackerEvent(
            "${userType}_Sem_Revenda",
            bundleOf("category" to "revendas", "action" to "backend", "label" to "sem revenda")
        )
}
