package app.cart

import br.com.telvazo.zalvefen.domain.entity.request.ProductRequest
import java.io.Serializable

/**
 * One line of a reseller's cart, carried from the revision screen to checkout (also known as
 * cart.CartProduct and orderCart.factory.ProductAddedModel). [code] is the product code the offers
 * lookup excludes; [price] is the reseller's unit price.
 */
class CartProduct(
    val id: String,
    val code: String,
    val name: String?,
    val description: String?,
    val price: Float,
    var quantity: Int,
    val picture: String?,
    val brandId: String?,
    val brandName: String?,
    val brandColor: String,
) : Serializable {

    fun getRequest(): ProductRequest = ProductRequest(id, brandId, quantity)
}
