/*
 * Describes an order-summary request: the company, the address and the products, plus optional
 * coupon, wallet, brand, gift card, service tax and payment method fields.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import json.JsonKey

/**
 * Only the company, address and product list are required; each other field defaults to null,
 * except wallet, which defaults to false.
 */
class OrderSummaryRequest(
    @field:JsonKey("company_id")
    val companyId: String,
    @field:JsonKey("address_id")
    val addressId: String,
    @field:JsonKey("product_ids")
    val productIds: List<ProductRequest>,
    val coupon: String? = null,
    val wallet: Boolean? = false,
    @field:JsonKey("brand_id")
    val brandId: String? = null,
    @field:JsonKey("giftcard")
    val giftCard: String? = null,
    @field:JsonKey("service_tax")
    val serviceTax: Float? = null,
    @field:JsonKey("payment_method_changed")
    val paymentMethodChanged: Boolean? = null,
    @field:JsonKey("payment_method")
    val paymentMethod: String? = null
)
