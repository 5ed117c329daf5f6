/*
 * Builds the cart, payment and purchase events; each method returns a TrackerEvent and leaves
 * sending to the caller. Cart and payment events carry only category, action and label. The two
 * purchase events add the given value and a fixed "BRL" currency. For example,
 * trackPurchase(25.5f) with the buyer flag set yields "C_Comprou" with value 25.5 and currency
 * "BRL".
 */
package app.analytics

import androidx.core.os.bundleOf
import tracking.TrackerEvent

/**
 * trackPurchase and trackLegacyPurchase build identical bundles and differ only in name: one is
 * userType-prefixed and the other is the fixed "v1_Comprou". A caller that wants both names must
 * call both. A null value is still put into the bundle under "value" by bundleOf.
 */
object BuyerAnalytics : AnalyticsEventBase() {

    /**
     * Track purchase with category/action/label.
     */
    fun trackPurchase(value: Float?): TrackerEvent =
        TrackerEvent(
            "${userType}_Comprou",
            bundleOf(
                "category" to "pedido",
                "action" to "click",
                "label" to "fazer pedido",
                "value" to value,
                "currency" to "BRL"
            )
        )

    /**
     * Track purchase under the fixed v1_ event name.
     */
    fun trackLegacyPurchase(value: Float?): TrackerEvent =
        TrackerEvent(
            "v1_Comprou",
            bundleOf(
                "category" to "pedido",
                "action" to "click",
                "label" to "fazer pedido",
                "value" to value,
                "currency" to "BRL"
            )
        )

    /**
     * Track coupon added to cart.
     */
    fun trackCouponAdded(): TrackerEvent =
        TrackerEvent(
            "${userType}_Adicionou_Cupom",
            bundleOf("category" to "carrinho", "action" to "click", "label" to "cupom")
        )

    /**
     * Track "compre tambem" interaction.
     */
    fun trackAlsoBought(): TrackerEvent =
        TrackerEvent(
            "${userType}_Compre_Tambem",
            bundleOf("category" to "carrinho", "action" to "click", "label" to "extras")
        )

    /**
     * Track invalid coupon error.
     */
    fun trackInvalidCoupon(): TrackerEvent =
        TrackerEvent(
            "${userType}_Cupom_Invalido",
            bundleOf("category" to "carrinho", "action" to "click", "label" to "cupom inválido")
        )

    /**
     * Track payment method selection.
     */
    fun trackPaymentMethod(): TrackerEvent =
        TrackerEvent(
            "${userType}_Forma_De_Pagamento",
            bundleOf("category" to "pagamento", "action" to "click", "label" to "forma de pagamento")
        )

    /**
     * Track automatic payment method selection.
     */
    fun trackAutoPaymentMethod(): TrackerEvent =
        TrackerEvent(
            "${userType}_Forma_De_Pagamento_Auto",
            bundleOf("category" to "pagamento", "action" to "click", "label" to "forma de pagamento auto")
        )
}
