/*
 * Holds account profile fields, all nullable; Gson maps birthDate from the JSON key birth_date.
 */
package br.com.telvazo.zalvefen.data.models

import com.google.gson.annotations.SerializedName

data class AccountAboutInfoUIModel(
    val id: String?,
    val email: String?,
    val phone: String?,
    val cpf: String?,
    @field:SerializedName("birth_date") val birthDate: String?
)
