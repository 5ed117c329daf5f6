package app.cart

import br.com.telvazo.zalvefen.domain.entity.request.ProductRequest
import java.io.Serializable

/** A product in the cart, with the reseller's brand it is bought from. */
data class CartProduct(
    val id: String,
    val name: String,
    val price: Float,
    val picture: String,
    val brandName: String,
    val brandColor: String,
    val quantity: Int,
    val code: String
) : Serializable {
    fun getRequest(): ProductRequest = ProductRequest(id = id, quantity = quantity)
}
