/*
 * Carries a banner's name, picture, Link, step and slug, all nullable.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class BannerResponse(
    val id: String?,
    val name: String?,
    val picture: String?,
    val link: Link?,
    val step: String?,
    val slug: String?
)
