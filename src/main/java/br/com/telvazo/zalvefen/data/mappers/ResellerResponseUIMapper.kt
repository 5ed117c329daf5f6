/*
 * Converts reseller responses into reseller UI models, adding a fallback brand color, a
 * currency-formatted total, and converted payment methods, products and tags. The list overload
 * takes an external product list and builds each reseller's products from it, pricing each entry
 * by the matching id in that reseller's own products. The single overload converts the reseller's
 * own products directly. mapProducts runs later on an already built model and overwrites display
 * fields of its products in place, using an order's products.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.ResellerPaymentMethodsUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.TagUIModel
import br.com.telvazo.zalvefen.domain.entity.response.ResellerResponse

import app.ui.extensions.formatCurrency

object ResellerResponseUIMapper {

    /**
     * Used as brandColor whenever the response has no color.
     */
    private const val colorDefault = "#FFC800"

    /**
     * Every reseller gets one product entry per item in products, in that order, even for products
     * it does not sell, and those entries get a null unitPrice. For example, with products A and B
     * and a reseller selling only B at 10, A is priced null and B is priced 10. Brand name and
     * brand color are not copied from the supplied list. zoneId passes through as is, so it can
     * stay null here.
     */
    fun map(list: List<ResellerResponse>, products: List<ProductUIModel>): List<ResellerResponseUIModel> {
        return list.map { resellerResponse ->
            ResellerResponseUIModel(
                id = resellerResponse.id,
                brand = resellerResponse.brand,
                brandId = resellerResponse.brandId,
                brandColor = resellerResponse.brandColor ?: colorDefault,
                name = resellerResponse.name,
                displayName = resellerResponse.displayName,
                logo = resellerResponse.logo,
                rating = resellerResponse.rating.toString(),
                total = resellerResponse.total,
                totalString = resellerResponse.total?.formatCurrency(),
                deliveryTime = resellerResponse.deliveryTime,
                openingTime = resellerResponse.openingTime,
                is_debit = resellerResponse.is_debit,
                enabled = resellerResponse.enabled,
                paymentMethods = resellerResponse.paymentMethods.map { method ->
                    ResellerPaymentMethodsUIModel(
                        id = method.id,
                        name = method.name,
                        type = method.paymentType,
                        icon = method.icon,
                        picture = method.picture,
                        isInApp = method.isInApp,
                        onDelivery = method.onDelivery,
                        receiver = method.receiver,
                        isDebit = method.isDebit,
                        slug = method.slugPaymentMethod,
                        isSelected = method.isSelected,
                        change = method.change
                    )
                },
                // Prices come from this reseller's own product list
                products = products.map { productUIModel ->
                    ProductUIModel(
                        id = productUIModel.id,
                        name = productUIModel.name,
                        desc = productUIModel.desc,
                        details = productUIModel.details,
                        limit = productUIModel.limit,
                        picture = productUIModel.picture,
                        picture2 = productUIModel.picture2,
                        picture3 = productUIModel.picture3,
                        picture4 = productUIModel.picture4,
                        unitPrice = resellerResponse.products.find { it.id == productUIModel.id }?.unitPrice,
                        quantity = productUIModel.quantity
                    )
                },
                tags = resellerResponse.tags?.map {
                    // A missing tag name or background color becomes an empty string, while icon
                    // and nameColor stay nullable.
                    TagUIModel(
                        name = it.name ?: "",
                        icon = it.icon,
                        backgroundColor = it.backgroundColor ?: "",
                        nameColor = it.nameColor
                    )
                } ?: emptyList(),
                zoneId = resellerResponse.zoneId,
                fullDisplayName = resellerResponse.fullDisplayName,
                rank = resellerResponse.rank
            )
        }
    }

    /**
     * Mutates the product objects already held by item and returns that same instance, so anything
     * else holding those products sees the changes. Each product takes its name, picture,
     * quantity, brand name and brand color from the first order product with the same id. Products
     * with no match are left untouched, and unitPrice and the other fields are never changed.
     */
    fun mapProducts(item: ResellerResponseUIModel, orderProducts: List<ProductUIModel>): ResellerResponseUIModel {
        item.products.forEach { product ->
            orderProducts.firstOrNull { it.id == product.id }?.let {
                product.name = it.name
                product.picture = it.picture
                product.quantity = it.quantity
                product.brandName = it.brandName
                product.brandColor = it.brandColor
            }
        }
        return item
    }

    /**
     * Converts the reseller's own products, turning a null quantity into 0. A null zoneId is
     * replaced with an empty string, which the list overload does not do.
     */
    fun map(it: ResellerResponse): ResellerResponseUIModel {
        return ResellerResponseUIModel(
            id = it.id,
            brand = it.brand,
            brandId = it.brandId,
            brandColor = it.brandColor ?: colorDefault,
            name = it.name,
            displayName = it.displayName,
            logo = it.logo,
            rating = it.rating.toString(),
            total = it.total,
            totalString = it.total?.formatCurrency(),
            deliveryTime = it.deliveryTime,
            openingTime = it.openingTime,
            is_debit = it.is_debit,
            enabled = it.enabled,
            paymentMethods = it.paymentMethods.map { method ->
                ResellerPaymentMethodsUIModel(
                    id = method.id,
                    name = method.name,
                    type = method.paymentType,
                    icon = method.icon,
                    picture = method.picture,
                    isInApp = method.isInApp,
                    onDelivery = method.onDelivery,
                    receiver = method.receiver,
                    isDebit = method.isDebit,
                    slug = method.slugPaymentMethod,
                    isSelected = method.isSelected,
                    change = method.change
                )
            },
            products = it.products.map { product ->
                ProductUIModel(
                    id = product.id,
                    name = product.name,
                    desc = product.desc,
                    details = product.details,
                    limit = product.limit,
                    picture = product.picture,
                    picture2 = product.picture2,
                    picture3 = product.picture3,
                    picture4 = product.picture4,
                    unitPrice = product.unitPrice,
                    quantity = product.quantity?.toInt() ?: 0
                )
            },
            tags = it.tags?.map { tag ->
                TagUIModel(
                    name = tag.name ?: "",
                    icon = tag.icon,
                    backgroundColor = tag.backgroundColor ?: "",
                    nameColor = tag.nameColor
                )
            } ?: emptyList(),
            zoneId = it.zoneId ?: "",
            fullDisplayName = it.fullDisplayName,
            rank = it.rank
        )
    }
}
