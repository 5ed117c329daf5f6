/*
 * Fills the order-tracking screen from an OrdersResponseUIModel, with one bind method per section,
 * each writing to views looked up by ViewIds. Views come from a per-activity cache. bindOrderInfo
 * stores the order that the total-amount click later passes to the details bottom sheet. The
 * products adapter attaches itself to its RecyclerView on first use, so the layout must be set
 * before either is touched.
 */
package br.com.telvazo.zalvefen.ui.TrackingOrder

import app.tracking.adapters.TrackingProductsAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import br.com.telvazo.zalvefen.ui.TrackingOrder.bottomSheet.TrackingOrderDetailsBottomSheet
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import com.bumptech.glide.Glide
import extensions.formatBrl
import extensions.setupRecycler
import app.ids.ViewIds
import widgets.CircleBorderTransformation

open class TrackingOrderBaseActivity : BaseActivity() {

    // Cache de views (evita findViewById repetido em cada bind)
    private val viewCache = mutableMapOf<Int, android.view.View>()

    /**
     * getOrPut stores a view only when findViewById finds it. A null result leaves this function
     * through the non-local return before anything is cached, so a missing id returns null and is
     * looked up again on the next call.
     */
    fun findViewCached(id: Int): android.view.View? =
        viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }

    /**
     * Replaced on every bindOrderInfo call and read only when the total-amount container is
     * clicked, so the sheet shows the order bound most recently.
     */
    private var order: OrdersResponseUIModel? = null

    /** The order bound first; null until bindOrderInfo has run. */
    fun currentOrder(): OrdersResponseUIModel? = order

    fun bindOrderInfo(order: OrdersResponseUIModel?) {
        this.order = order
    }

    /**
     * Refreshes only the reseller name and the total.
     */
    fun bindDeliveryInfo(order: OrdersResponseUIModel?) {
        bindReseller(order)
    }

    /**
     * Created on first access, which also attaches it to the products RecyclerView. That view must
     * exist by then, because a null lookup fails the cast.
     */
    val productsAdapter by lazy {
        TrackingProductsAdapter().also { adapter ->
            (findViewCached(ViewIds.recyclerProducts2) as RecyclerView).setupRecycler(adapter)
        }
    }

    /**
     * The order is read at click time, so clicks before bindOrderInfo, or after null was bound, do
     * nothing.
     */
    open fun bindClickListeners() {
        (findViewCached(ViewIds.containerTotalAmount) as LinearLayout).setOnClickListener {
            order?.let {
                TrackingOrderDetailsBottomSheet.show(this, it)
            }
        }
    }

    /**
     * The driver card and the address line's background change together. Both are shown only when
     * the order has a driver, and both are removed otherwise.
     */
    fun bindDriver(order: OrdersResponseUIModel?) {
        val driver = order?.driver
        if (order != null && driver != null) {
            (findViewCached(ViewIds.containerDriver) as LinearLayout).visibility = View.VISIBLE
            (findViewCached(ViewIds.containerAddressLine) as LinearLayout).setBackgroundResource(R.drawable.bg_payment_config_center)
            (findViewCached(ViewIds.driverName) as TextView).setText(driver.name)
            (findViewCached(ViewIds.driverDeliveryInfo) as TextView)
                .setText(
                    getString(
                        R.string.order_tracking_driver_delivery_info,
                        order.driverDeliveredOrders.toString()
                    )
                )
            val borderColor = ContextCompat.getColor(this, R.color.gray_300_borders)
            Glide.with(this)
                .load(driver.picture)
                .transform(CircleBorderTransformation(6, borderColor))
                .into(findViewCached(ViewIds.driverPhoto) as AppCompatImageView)
        } else {
            (findViewCached(ViewIds.containerDriver) as LinearLayout).visibility = View.GONE
            (findViewCached(ViewIds.containerAddressLine) as LinearLayout).background = null
        }
    }

    fun bindPaymentMethod(order: OrdersResponseUIModel?) {
        (findViewCached(ViewIds.paymentMethod) as TextView).setText(order?.paymentMethodName)
        // Complemento presente - exibe
        order?.paymentMethodComplement?.let {
            (findViewCached(ViewIds.paymentMethodComplement) as TextView).apply {
                visibility = View.VISIBLE
                text = it
            }
        }
        // Troco presente - exibe o valor
        order?.change?.toFloat()?.takeIf { it > 0f }?.let { changeValue ->
            (findViewCached(ViewIds.tvChangeFor) as TextView).apply {
                visibility = View.VISIBLE
                text = getString(
                    R.string.tracking_order_finished_change_for,
                    changeValue.formatBrl()
                )
            }
        }

        // A null payment method or a null isInapp counts as not in-app.
        if (order?.paymentMethod?.isInapp == true) {
            (findViewCached(ViewIds.tagOnlinePayment) as TextView).apply {
                visibility = View.VISIBLE
            }
        }


        // INAPP, CREDITO and DEBITO share the card icon. A null order, a null method or any other
        // slug falls back to the wallet icon.
        val iconRes = when (order?.paymentMethod?.slugPaymentMethod) {
            SlugPaymentMethod.INAPP -> R.drawable.ic_payment_card
            SlugPaymentMethod.INAPP_PIX -> R.drawable.ic_payment_pix
            SlugPaymentMethod.DINHEIRO -> R.drawable.ic_payment_money
            SlugPaymentMethod.CREDITO,
            SlugPaymentMethod.DEBITO -> R.drawable.ic_payment_card
            else -> R.drawable.ic_wallet
        }

        (findViewCached(ViewIds.ivPaymentMethod) as ImageView).setImageResource(iconRes)

    }

    /**
     * A null order or field passes null to setText, which leaves the TextView empty.
     */
    fun bindReseller(order: OrdersResponseUIModel?) {
        (findViewCached(ViewIds.tvResellerName) as TextView).setText(order?.reseller?.displayName)
        (findViewCached(ViewIds.tvTotalAmount) as TextView).setText(order?.total?.formatBrl())
    }

    fun bindAddress(order: OrdersResponseUIModel?) {
        (findViewCached(ViewIds.trackingOrderAddress) as TextView).setText(order?.address?.displayableAddress)
        (findViewCached(ViewIds.trackingOrderComplementAddress) as TextView).setText(order?.address?.addressComplement)
    }

    /**
     * Reading productsAdapter here creates it if needed. When products is null, nothing is
     * updated, including the selected id and the filter.
     */
    fun bindProducts(orderUiModel: OrdersResponseUIModel) {
        orderUiModel.products?.let {
            productsAdapter.updateProducts(it)
            productsAdapter.selectedId = orderUiModel.brand
            productsAdapter.filter = orderUiModel.brandColor ?: ""
        }
    }


}
