/*
 * Order-creation payload that bundles payment, brand, address, products, coupon, gift card and
 * analytics data, and implements Serializable.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * companyId, addressId, productIds and zoneId are required non-null; serviceTax defaults to 0.0f
 * and wallet to false; analyticsData is a var, so it can be set after construction.
 */
class CreateOrderRequest(
    @SerializedName("payment_id") val paymentId: String?,
    @SerializedName("brand_id") val brandId: String?,
    val change: Float?,
    @SerializedName("company_id") val companyId: String,
    @SerializedName("address_id") val addressId: String,
    @SerializedName("product_ids") val productIds: List<ProductRequest>,
    val coupon: String?,
    @SerializedName("service_tax") val serviceTax: Float? = 0.0f,
    @SerializedName("zone_id") val zoneId: String,
    val wallet: Boolean = false,
    @SerializedName("giftcard") val giftCard: String? = null,
    val email: String? = null,
    val cpf: String? = null,
    @SerializedName("security_code") val cvv: String? = null,
    @SerializedName("installments") val installments: Int? = null,
    @SerializedName("analytics_data") var analyticsData: AnalyticsDataRequest?
) : Serializable
