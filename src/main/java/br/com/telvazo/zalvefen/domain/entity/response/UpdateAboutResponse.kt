/*
 * Carries three nullable strings: email, phone and name, all optional.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class UpdateAboutResponse(
    val email: String?,
    val phone: String?,
    val name: String?

)
