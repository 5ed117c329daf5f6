/*
 * Holds a banner's display data, with every field allowed to be null.
 */
package br.com.telvazo.zalvefen.data.models

data class BannerUIModel(
    val id: String?,
    val name: String?,
    val picture: String?,
    val link: LinkUIModel?,
    val step : String?,
    val slug : String?,
)
