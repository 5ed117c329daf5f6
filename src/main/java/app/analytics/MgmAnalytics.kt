/*
 * Builds the MGM events; each returns a TrackerEvent named with the userType prefix, with category
 * "MGM", action "click" and a label naming the button.
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * The two Indicador events end their names with "_MGM", while the menu event puts MGM after
 * "Menu_".
 */
object MgmAnalytics : AnalyticsEventBase() {

    /**
     * Track MGM copy coupon click.
     */
    fun trackCopyCoupon(): TrackerEvent =
        TrackerEvent(
            "${userType}_Indicador_CopiarCupom_MGM",
            bundleOf("category" to "MGM", "action" to "click", "label" to "copiar cupom")
        )

    /**
     * Track MGM invite friends click.
     */
    fun trackInviteFriends(): TrackerEvent =
        TrackerEvent(
            "${userType}_Indicador_IndicarAmigos_MGM",
            bundleOf("category" to "MGM", "action" to "click", "label" to "indicar amigos")
        )

    /**
     * Track MGM menu click.
     */
    fun trackMgmMenu(): TrackerEvent =
        TrackerEvent(
            "${userType}_Menu_MGM",
            bundleOf("category" to "MGM", "action" to "click", "label" to "menu")
        )
}
