/*
 * Holds email, phone and name, with a top-level map function that copies each field one-to-one
 * into an UpdateAboutResponse, nulls included.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse

data class UpdateAboutUIModel(
		val email: String?,
		val phone: String?,
		val name: String?
)

fun map(updateAboutUIModel: UpdateAboutUIModel): UpdateAboutResponse {
	return UpdateAboutResponse(
			email = updateAboutUIModel.email,
			phone = updateAboutUIModel.phone,
			name = updateAboutUIModel.name
	)
}
