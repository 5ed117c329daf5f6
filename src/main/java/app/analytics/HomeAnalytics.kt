/*
 * Builds the home screen events. The four category-button events share category "home" and action
 * "click" and differ only in name suffix and label, such as "Categoria_Agua" with label "agua".
 * Each method returns a new TrackerEvent whose name starts with userType read at call time.
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * trackNoResellerHome uses the same "_Sem_Revenda" name as ResellerAnalytics.trackNoReseller. Only
 * category "home" against "revendas" and label "sem revendas" against "sem revenda" tell them
 * apart. trackProductBanner files under category "carrinho" rather than "home".
 */
object HomeAnalytics : AnalyticsEventBase() {

    /**
     * Track product banner click.
     */
    fun trackProductBanner(): TrackerEvent =
        TrackerEvent(
            "${userType}_Banner_Produto",
            bundleOf("category" to "carrinho", "action" to "click", "label" to "banner produto")
        )

    /**
     * Track agua category.
     */
    fun trackAguaCategory(): TrackerEvent =
        TrackerEvent(
            "${userType}_Categoria_Agua",
            bundleOf("category" to "home", "action" to "click", "label" to "agua")
        )

    /**
     * Track botijao category.
     */
    fun trackBotijaoCategory(): TrackerEvent =
        TrackerEvent(
            "${userType}_Categoria_Botijao",
            bundleOf("category" to "home", "action" to "click", "label" to "botijao")
        )

    /**
     * Track conveniencia category.
     */
    fun trackConvenienceCategory(): TrackerEvent =
        TrackerEvent(
            "${userType}_Categoria_Conveniencia",
            bundleOf("category" to "home", "action" to "click", "label" to "conveniencia")
        )

    /**
     * Track pecas category.
     */
    fun trackPecasCategory(): TrackerEvent =
        TrackerEvent(
            "${userType}_Categoria_Pecas",
            bundleOf("category" to "home", "action" to "click", "label" to "pecas")
        )

    /**
     * Track product chosen action.
     */
    fun trackProductChosen(): TrackerEvent =
        TrackerEvent(
            "${userType}_Escolheu_Produto",
            bundleOf("category" to "home", "action" to "click", "label" to "produto")
        )

    /**
     * Track when no reseller is available on home.
     */
    fun trackNoResellerHome(): TrackerEvent =
        TrackerEvent(
            "${userType}_Sem_Revenda",
            bundleOf("category" to "home", "action" to "backend", "label" to "sem revendas")
        )
}
