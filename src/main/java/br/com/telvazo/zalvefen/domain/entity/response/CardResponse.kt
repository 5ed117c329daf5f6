/*
 * Card record with non-null id and brand, plus two brand display helpers.
 */
package br.com.telvazo.zalvefen.domain.entity.response

data class CardResponse(
    val id: String,
    val brand: String,
    val number: String?,
) {
    fun getFormattedCardBrand(): String {
        return brand
    }

    /**
     * Prefixes the brand, so brand "X" yields "Cartão X".
     */
    fun getFormattedCardBrandBottomSheet(): String {
        return "Cartão $brand"
    }
}
