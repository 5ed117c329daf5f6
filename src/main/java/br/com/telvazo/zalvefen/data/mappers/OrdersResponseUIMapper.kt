/*
 * Converts order responses from the domain layer into the UI models the screens display, either
 * one order at a time or as a list. The list overload hands each element to the single-order
 * overload, so both paths produce identical models. Most fields are copied unchanged. The rest are
 * wrapped in their own UI model types, derived from other fields, or given a default when null.
 */
package br.com.telvazo.zalvefen.data.mappers

import br.com.telvazo.zalvefen.data.models.CardUIModel
import br.com.telvazo.zalvefen.data.models.CustomerUIModel
import br.com.telvazo.zalvefen.data.models.DriverUIModel
import br.com.telvazo.zalvefen.data.models.OrderAddressUIModel
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.PaymentMethodUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.ResellerUIModel
import br.com.telvazo.zalvefen.domain.entity.response.OrdersResponse

object OrdersResponseUIMapper {

    /**
     * Keeps the input's order and size, so an empty list gives an empty list.
     */
    fun map(list: List<OrdersResponse>): List<OrdersResponseUIModel> {
        return list.map { map(it) }
    }

    /**
     * Address, driver, user, payment method and reseller are always wrapped in their UI models,
     * even when empty. Card and products are converted only when present and otherwise stay null.
     */
    fun map(ordersResponse: OrdersResponse): OrdersResponseUIModel {
        // statusDescription is computed from the same status value that is copied, so the two
        // cannot disagree. type and orderTypeView come from methods on the response rather than
        // from stored fields. A null delayed becomes false, so the UI always receives a plain
        // boolean.
        return OrdersResponseUIModel(
            address = OrderAddressUIModel(ordersResponse.address),
            card = if (ordersResponse.card != null) CardUIModel(ordersResponse.card) else null,
            deliveryTime = ordersResponse.deliveryTime,
            date = ordersResponse.date,
            driver = DriverUIModel(ordersResponse.driver),
            user = CustomerUIModel(ordersResponse.user),
            id = ordersResponse.id,
            orderNumber = ordersResponse.orderNumber,
            paymentMethod = PaymentMethodUIModel(ordersResponse.paymentMethod),
            status = ordersResponse.status,
            statusDescription = OrderStatusUIModel.toDescription(ordersResponse.status),
            products = ordersResponse.products?.map { product -> ProductUIModel(product) },
            rating = ordersResponse.rating,
            resellerNote = ordersResponse.resellerNote,
            reseller = ResellerUIModel(ordersResponse.reseller),
            discount = ordersResponse.discount,
            price = ordersResponse.price,
            total = ordersResponse.total,
            coupon = ordersResponse.coupon,
            change = ordersResponse.change,
            type = ordersResponse.getOrderType(),
            distance = ordersResponse.distance,
            expiresIn = ordersResponse.expiresIn,
            deliveryHour = ordersResponse.deliveryHour,
            orderCode = ordersResponse.orderCode,
            brand = ordersResponse.brand,
            brandColor = ordersResponse.brandColor,
            deliveryTimeInitial = ordersResponse.deliveryTimeInitial,
            deliveryTimeFinal = ordersResponse.deliveryTimeFinal,
            orderTypeView = ordersResponse.getOrderTypeViewType(),
            traceable = ordersResponse.traceable,
            confirmationCode = ordersResponse.confirmationCode,
            paymentQRCode = ordersResponse.paymentQRCode,
            paymentQRCodeImage = ordersResponse.paymentQRCodeImage,
            transactions = ordersResponse.transactions,
            revenue = ordersResponse.revenue,
            paymentMethodName = ordersResponse.paymentMethodName,
            paymentMethodComplement = ordersResponse.paymentMethodComplement,
            installments = ordersResponse.installments,
            installmentValue = ordersResponse.installmentValue,
            totalWithInterestRate = ordersResponse.totalWithInterestRate,
            canceledAt = ordersResponse.canceledAt,
            serviceTax = ordersResponse.serviceTax,
            walletDiscount = ordersResponse.walletDiscount,
            permittedCancel = ordersResponse.permittedCancel,
            delayed = ordersResponse.delayed ?: false,
            driverLat = ordersResponse.driverLat,
            driverLng = ordersResponse.driverLng,
            driverLocationUpdateAt = ordersResponse.driverLocationUpdateAt,
            driverDeliveredOrders = ordersResponse.driverDeliveredOrders
        )
    }
}
