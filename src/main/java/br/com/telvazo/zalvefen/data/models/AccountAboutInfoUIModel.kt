package br.com.telvazo.zalvefen.data.models

import ab.JsonField

/**
 * birthDate is tied to the "birth_date" key, and every field may be null.
 */
data class AccountAboutInfoUIModel(
    val id: String?,
    val email: String?,
    val phone: String?,
    val cpf: String?,
    @field:JsonField("birth_date") val birthDate: String?
)
