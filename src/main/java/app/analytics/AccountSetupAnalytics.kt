/*
 * Builds the tracking events for the account setup flow. Each method returns a new TrackerEvent
 * holding an event name and a bundle with "category", "action" and "label" strings; it sends
 * nothing itself, so the caller must hand the event on. Names either carry a fixed "v1_" prefix or
 * start with userType from AnalyticsEventBase, which is read on every call. For example,
 * trackAddressNext gives "C_Completou_Endereco" while the buyer flag is set and
 * "NU_Completou_Endereco" otherwise. Only the userType-prefixed methods read preferences; the
 * "v1_" ones build their event from constants alone.
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * AddressAnalytics builds several of the same names (Completou_Endereco, Permitir_Localizacao,
 * Pular_Localizacao, Usar_Localizacao). The two objects then differ only in the bundle: category
 * "endereco" or "permissao" here, against "meus_enderecos" there, so reports must split on
 * category to tell the flows apart. Verification events come in SMS and WhatsApp pairs that share
 * a category. Selection uses "dados da conta", resend uses "reenvio" with action "backend", and
 * validation uses "codigo de verificacao". Within validation, the invalid code events carry action
 * "backend" and the validated ones carry "click".
 */
object AccountSetupAnalytics : AnalyticsEventBase() {

    /**
     * Track onboarding start action.
     */
    fun trackStart(): TrackerEvent =
        TrackerEvent(
            "v1_Comecar",
            bundleOf("category" to "comecar", "action" to "click", "label" to "botao comecar")
        )

    /**
     * Track address completion action.
     */
    fun trackAddressNext(): TrackerEvent =
        TrackerEvent(
            "${userType}_Completou_Endereco",
            bundleOf("category" to "endereco", "action" to "click", "label" to "avancar")
        )

    /**
     * Track name input action.
     */
    fun trackNameInput(): TrackerEvent =
        TrackerEvent(
            "v1_Digitou_Nome",
            bundleOf("category" to "dados da conta", "action" to "input", "label" to "nome")
        )

    /**
     * Track phone input action.
     */
    fun trackPhoneInput(): TrackerEvent =
        TrackerEvent(
            "v1_Digitou_Telefone",
            bundleOf("category" to "dados da conta", "action" to "input", "label" to "telefone")
        )

    /**
     * Track location permission action.
     */
    fun trackLocationPermissionSetup(): TrackerEvent =
        TrackerEvent(
            "${userType}_Permitir_Localizacao",
            bundleOf("category" to "permissao", "action" to "click", "label" to "permitir")
        )

    /**
     * Track address search action.
     */
    fun trackAddressSearch(): TrackerEvent =
        TrackerEvent(
            "${userType}_Procurou_Endereco",
            bundleOf("category" to "permissao", "action" to "input", "label" to "procurar")
        )

    /**
     * Track skip location action.
     */
    fun trackSkipLocationSetup(): TrackerEvent =
        TrackerEvent(
            "${userType}_Pular_Localizacao",
            bundleOf("category" to "permissao", "action" to "click", "label" to "pular")
        )

    /**
     * Track resend sms action.
     */
    fun trackSmsResent(): TrackerEvent =
        TrackerEvent(
            "v1_Reenviou_Sms",
            bundleOf("category" to "reenvio", "action" to "backend", "label" to "sms")
        )

    /**
     * Track resend whats action.
     */
    fun trackWhatsResent(): TrackerEvent =
        TrackerEvent(
            "v1_Reenviou_Whats",
            bundleOf("category" to "reenvio", "action" to "backend", "label" to "whatsapp")
        )

    /**
     * Track sms selection action.
     */
    fun trackSmsSelected(): TrackerEvent =
        TrackerEvent(
            "v1_Selecionou_Sms",
            bundleOf("category" to "dados da conta", "action" to "click", "label" to "sms")
        )

    /**
     * Track whats selection action.
     */
    fun trackWhatsSelected(): TrackerEvent =
        TrackerEvent(
            "v1_Selecionou_Whats",
            bundleOf("category" to "dados da conta", "action" to "click", "label" to "whats")
        )

    /**
     * Track invalid sms action.
     */
    fun trackSmsInvalid(): TrackerEvent =
        TrackerEvent(
            "v1_Sms_Invalido",
            bundleOf("category" to "codigo de verificacao", "action" to "backend", "label" to "sms")
        )

    /**
     * Track use current location action.
     */
    fun trackUseLocationSetup(): TrackerEvent =
        TrackerEvent(
            "${userType}_Usar_Localizacao",
            bundleOf("category" to "permissao", "action" to "click", "label" to "usar")
        )

    /**
     * Track sms validated action.
     */
    fun trackSmsValidated(): TrackerEvent =
        TrackerEvent(
            "v1_Validou_Sms",
            bundleOf("category" to "codigo de verificacao", "action" to "click", "label" to "sms")
        )

    /**
     * Track whats validated action.
     */
    fun trackWhatsValidated(): TrackerEvent =
        TrackerEvent(
            "v1_Validou_Whats",
            bundleOf("category" to "codigo de verificacao", "action" to "click", "label" to "whats")
        )

    /**
     * Track invalid whats action.
     */
    fun trackWhatsInvalid(): TrackerEvent =
        TrackerEvent(
            "v1_Whats_Invalido",
            bundleOf("category" to "codigo de verificacao", "action" to "backend", "label" to "whats")
        )
}
