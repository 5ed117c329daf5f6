/*
 * Describes an additional offer; id and brand fields are var and can be reassigned after
 * construction.
 */
package br.com.telvazo.zalvefen.data.models

data class AdditionalOffersResponseUIModel(
    var id: String,
    val name: String,
    var brandId: String,
    var brandName: String,
    var brandColor: String,
    val desc: String,
    val price: Float,
    val picture: String
)
