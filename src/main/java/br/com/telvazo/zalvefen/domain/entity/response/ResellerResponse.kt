/*
 * Describes a reseller returned by the server: identity, branding, rating, timing, zone and rank,
 * along with its payment methods and products. Gson maps the snake_case keys, and the badges key
 * fills tags.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

/**
 * paymentMethods and products are typed non-null, but tags is nullable, so callers must handle a
 * missing badges list.
 */
data class ResellerResponse(
    val name: String?,
    @SerializedName("display_name")
    val displayName: String?,
    val brand: String?,
    @SerializedName("brand_id")
    val brandId: String?,
    @SerializedName("brand_color")
    val brandColor: String?,
    val id: String?,
    val logo: String?,
    val rating: Float?,
    val total: Float?,
    @SerializedName("delivery_time")
    val deliveryTime: String?,
    @SerializedName("opening_time")
    val openingTime: String?,
    @SerializedName("is_debit")
    val is_debit: Boolean,
    val enabled: Boolean?,
    @SerializedName("payment_methods")
    val paymentMethods: List<ResellerPaymentMethod>,
    val products: List<ProductResponse>,
    @SerializedName("badges")
    val tags: List<TagResponse>?,
    @SerializedName("zone_id")
    val zoneId: String?,
    @SerializedName("full_display_name")
    val fullDisplayName: String?,
    val rank: Int
)
