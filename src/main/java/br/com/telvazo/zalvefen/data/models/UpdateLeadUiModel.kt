/*
 * Carries a single lead identifier, leadId, in a data class.
 */
package br.com.telvazo.zalvefen.data.models

data class UpdateLeadUiModel(val leadId: String)
