/*
 * Paged reseller query for a product list; the address id is nullable, and lat and long default to
 * null.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import json.JsonKey

data class ResellerRequest(
        @field:JsonKey("address_id")
        val addressId: String?,
        val products: List<ProductRequest>,
        val page: Int,
        val lat: Double? = null,
        val long: Double? = null
)
