/*
 * Holds one tutorial entry's identifier, name, description and picture, all nullable.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class TutorialResponse(
    val id: String?,
    val name: String?,
    val desc: String?,
    val picture: String?
)
