/*
 * Category record with id, name, slug and Int position; only picture may be null.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class CategoryDto(
    val id: String,
    val name: String,
    val position: Int,
    val picture: String?,
    val slug: String,
)
