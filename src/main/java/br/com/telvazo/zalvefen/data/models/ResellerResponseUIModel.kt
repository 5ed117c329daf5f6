/*
 * Serializable UI model of a reseller with its payment methods, products and tags; helpers derive
 * diamond status from rank and open state from enabled.
 */
package br.com.telvazo.zalvefen.data.models

import java.io.Serializable

data class ResellerResponseUIModel(
    val id: String?,
    val brand: String?,
    val brandId: String?,
    val brandColor: String,
    val name: String?,
    val displayName: String?,
    val logo: String?,
    val rating: String?,
    var total: Float?,
    var totalString: String?,
    val deliveryTime: String?,
    val openingTime: String?,
    val is_debit: Boolean,
    val enabled: Boolean?,
    val paymentMethods: List<ResellerPaymentMethodsUIModel>,
    val products: List<ProductUIModel>,
    val tags: List<TagUIModel>,
    val zoneId: String?,
    val fullDisplayName: String?,
    val rank: Int
) : Serializable {
    /**
     * Rank 90 or above is diamond: 90 qualifies, 89 does not.
     */
    fun isDiamond() = rank >= RESELLER_DIAMOND_RANK_SCORE
    /**
     * Null enabled counts as closed, so isNotOpen returns true.
     */
    fun isOpen() = enabled == true
    fun isNotOpen() = !isOpen()

    companion object {
        private const val RESELLER_DIAMOND_RANK_SCORE = 90
    }
}
