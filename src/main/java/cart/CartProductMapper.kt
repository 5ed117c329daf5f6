package cart

import br.com.telvazo.zalvefen.data.models.AdditionalOffersResponseUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel

/** Builds cart lines from a "buy too" offer or from the products chosen for a reseller. */
object CartProductMapper {

    /** An offer enters the cart with one unit. */
    fun fromOffer(offer: AdditionalOffersResponseUIModel): CartProduct = CartProduct(
        offer.id, offer.id, offer.name, offer.desc, offer.price, 1,
        offer.picture, offer.brandId, offer.brandName, offer.brandColor
    )

    /** The reseller's products with a quantity, priced at the reseller's unit price. */
    fun fromReseller(reseller: ResellerResponseUIModel, products: List<ProductUIModel>): MutableList<CartProduct> =
        products.filter { it.id != null && it.quantity > 0 }.mapTo(ArrayList()) {
            CartProduct(
                it.id!!, it.id, it.name, it.desc, it.unitPrice ?: 0f, it.quantity, it.picture,
                null, it.brandName, it.brandColor?.takeIf(String::isNotEmpty) ?: reseller.brandColor
            )
        }
}
