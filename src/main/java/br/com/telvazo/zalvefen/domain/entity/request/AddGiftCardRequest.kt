/*
 * Gson request body for applying a gift card code, sent under giftcard, to a product selection.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName

/**
 * Only productIds is non-nullable; same_day_delivery is a string, not a boolean.
 */
class AddGiftCardRequest(
    @SerializedName("company_id")
    val companyId: String? = null,

    @SerializedName("product_ids")
    val productIds: List<ProductRequest>,

    @SerializedName("address_id")
    val addressId: String?,

    @SerializedName("giftcard")
    val giftCard: String?,

    @SerializedName("brand_id")
    val brandId: String? = null,
    @SerializedName("same_day_delivery")
    val sameDayDelivery: String? = null
)
