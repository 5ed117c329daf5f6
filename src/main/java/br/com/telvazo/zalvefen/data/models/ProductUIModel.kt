/*
 * Carries a product's display and cart data as a Serializable object, built from a domain Product
 * and turned into a ProductRequest for sending.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.domain.entity.request.ProductRequest
import br.com.telvazo.zalvefen.domain.entity.response.Product
import java.io.Serializable

data class ProductUIModel(
    val id: String? = "",
    var name: String? = "",
    val desc: String? = "",
    val details: String? = "",
    val limit: String? = "",
    var picture: String? = "",
    var picture2: String? = "",
    var picture3: String? = "",
    var picture4: String? = "",
    val unitPrice: Float? = 0.0f,
    var quantity: Int = 0,
    var brandName: String? = "",
    var brandColor: String? = "",
    var observation: String? = null,
    var isFromDeeplink: Boolean = false,
    val isTopSeller: Boolean = false
) : Serializable {

    /**
     * A null quantity becomes 0 after toInt(); isFromDeeplink and isTopSeller are not taken from
     * the product and stay false.
     */
    constructor(product: Product) : this(
        product.id,
        product.name,
        product.desc,
        product.details,
        product.limit,
        product.picture,
        product.picture2,
        product.picture3,
        product.picture4,
        product.unitPrice,
        product.quantity?.toInt() ?: 0,
        product.brand,
        product.brandColor,
        product.observation
    )

    /**
     * The request gets the id, an empty string and the current quantity; id must be non-null or
     * the !! throws NullPointerException.
     */
    fun toProductRequest(): ProductRequest = ProductRequest(
        id!!,
        "",
        quantity
    )

}
