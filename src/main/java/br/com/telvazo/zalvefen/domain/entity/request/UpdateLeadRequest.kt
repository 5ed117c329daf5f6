package br.com.telvazo.zalvefen.domain.entity.request

/**
 * Body of PATCH v2/leads/: the lead's id with its phone and name.
 */
class UpdateLeadRequest(
        val id: String,
        val phone: String,
        val name: String
)
