/*
 * Builds the location and address events for the saved addresses screens. Each method returns a
 * TrackerEvent named with the current userType prefix, and its bundle always has category
 * "meus_enderecos" and action "click".
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * Event names match the location and address events in AccountSetupAnalytics, so only the category
 * and the longer labels, such as "pular localização", set these apart.
 */
object AddressAnalytics : AnalyticsEventBase() {

    /**
     * Track address completion action.
     */
    fun trackAddressCompleted(): TrackerEvent =
        TrackerEvent(
            "${userType}_Completou_Endereco",
            bundleOf("category" to "meus_enderecos", "action" to "click", "label" to "completou endereço")
        )

    /**
     * Track location permission prompt action.
     */
    fun trackLocationPermission(): TrackerEvent =
        TrackerEvent(
            "${userType}_Permitir_Localizacao",
            bundleOf("category" to "meus_enderecos", "action" to "click", "label" to "permitir localização")
        )

    /**
     * Track skip location action.
     */
    fun trackSkipLocation(): TrackerEvent =
        TrackerEvent(
            "${userType}_Pular_Localizacao",
            bundleOf("category" to "meus_enderecos", "action" to "click", "label" to "pular localização")
        )

    /**
     * Track use current location action.
     */
    fun trackUseLocation(): TrackerEvent =
        TrackerEvent(
            "${userType}_Usar_Localizacao",
            bundleOf("category" to "meus_enderecos", "action" to "click", "label" to "usar localização")
        )
}
