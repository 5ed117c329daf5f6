/*
 * One product line with an id, a quantity and an optional brand id.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import json.JsonKey

data class ProductRequest(
        val id: String,
        @field:JsonKey("brand_id")
        val brandId: String? = null,
        val quantity: Int
)
