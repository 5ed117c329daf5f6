/*
 * Renders one RecyclerView list that mixes section headers, historic order cards and pending order
 * cards, choosing each row's kind from the order's orderTypeView. setOrders swaps in the whole
 * list, and getItemViewType, onCreateViewHolder and onBindViewHolder must agree on one mapping so
 * that each holder is cast to its own class. Both card holders fill a products container through
 * the shared createProductView and pass card taps to listener with the order id. Pending cards
 * also ask the Koin-injected FakeOrderStatusStore whether the order is recent and expired, and use
 * the answer to choose between a provisional title and the real status text.
 */
package app.orders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.orderstatus.FakeOrderStatusStore
import app.ui.PulseAnimator
import app.ui.extensions.TextUtils
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrderStatusUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.domain.entity.response.OrderTypeView
import br.com.telvazo.zalvefen.domain.entity.response.SlugPaymentMethod
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * listener is public so the inner holders can reach it through the adapter reference they pass to
 * their click helpers.
 */
class OrdersTrackingAdapter(
    val listener: OrderActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    companion object

    // Store resolved lazily through Koin
    private val tracker: FakeOrderStatusStore by inject()

    /**
     * Starts empty, so getItemCount returns 0 until setOrders is called.
     */
    private var orders: List<OrdersResponseUIModel> = listOf()

    /**
     * Stores the given list reference without copying or diffing it, then notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setOrders(orders: List<OrdersResponseUIModel>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun getItemCount() = orders.size

    /**
     * These codes must match onCreateViewHolder: HISTORY is 0, PENDING is 1, and every other type,
     * header rows included, falls to 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (orders[position].orderTypeView) {
            OrderTypeView.PENDING -> 1
            OrderTypeView.HISTORY -> 0
            else -> 2
        }
    }

    /**
     * Dispatches on orderTypeView again rather than on the holder's view type, so the casts hold
     * only while this when mirrors getItemViewType; any mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (orders[position].orderTypeView) {
            OrderTypeView.HISTORY -> (holder as HistoricOrderViewHolder).bind(orders[position])
            OrderTypeView.PENDING -> (holder as PendingOrderViewHolder).bind(orders[position])
            else -> (holder as OrderHeaderViewHolder).bindHeader(orders[position])
        }
    }

    /**
     * For example, a HEADER_HISTORY item gets view type 2 and inflates item_order_header here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> HistoricOrderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_historic_orders, parent, false)
            )
            1 -> PendingOrderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tracking_order_item_pending, parent, false)
            )
            else -> OrderHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_header, parent, false)
            )
        }

    inner class HistoricOrderViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        @SuppressLint("InflateParams")
        fun bind(order: OrdersResponseUIModel) {
            // A null reseller leaves the name text null.
            itemView.findViewById<TextView>(ViewIds.resellerNameTv).text = order.reseller?.displayName
            itemView.findViewById<TextView>(ViewIds.orderDateTv).text = order.date
            itemView.findViewById<TextView>(ViewIds.orderNumberTv).text = order.orderNumber
            // Replaces the raw number set on the line above with the same number wrapped in the
            // tracking_order_history_order_number format.
            itemView.findViewById<TextView>(ViewIds.orderNumberTv).text = itemView.findViewById<TextView>(ViewIds.orderNumberTv).context.getString(R.string.tracking_order_history_order_number, order.orderNumber)
            renderProducts(order.products)

            // A new listener is set on every bind so that a tap refers to the order shown now, not
            // to one the recycled holder showed before.
            itemView.findViewById<LinearLayout>(ViewIds.orderCardLayout).setOnClickListener { view ->
                onHistoricCardClick(order, this@OrdersTrackingAdapter, view)
            }

            // Finished gets green text, the success icon and the delivered label, and the five
            // cancellation statuses share red text, the cancel icon and the canceled label. Any
            // other status leaves these views as they were last bound.
            when (order.orderStatus) {
                OrderStatusUIModel.Finished -> {
                    itemView.findViewById<TextView>(ViewIds.orderStatusTv).setTextColor(
                        ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds.orderStatusTv).context, R.color.green_xdark)
                    )
                    itemView.findViewById<ImageView>(ViewIds.imgOrderStatus).setImageResource(R.drawable.ic_order_success)
                    itemView.findViewById<TextView>(ViewIds.orderStatusTv).text = itemView.context.resources.getString(R.string.tracking_order_delivered)
                }
                OrderStatusUIModel.AcceptExpired,
                OrderStatusUIModel.AdminCancelled,
                OrderStatusUIModel.DriverCancelled,
                OrderStatusUIModel.ManagerCancelled,
                OrderStatusUIModel.UserCancelled -> {
                    itemView.findViewById<TextView>(ViewIds.orderStatusTv).setTextColor(
                        ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds.orderStatusTv).context, R.color.red_xdark)
                    )
                    itemView.findViewById<ImageView>(ViewIds.imgOrderStatus).setImageResource(R.drawable.ic_order_cancel)
                    itemView.findViewById<TextView>(ViewIds.orderStatusTv).text = itemView.context.resources.getString(R.string.tracking_order_canceled)
                }
                else -> {}
            }
        }

        /**
         * Does nothing when id is null; otherwise the id goes into the listener's first argument,
         * which is named status there.
         */
        private fun onHistoricCardClick(order: OrdersResponseUIModel, adapter: OrdersTrackingAdapter, view: View) {
            order.id?.let { id ->
                adapter.listener.onOrderClicked(id, order)
            }
        }

        @SuppressLint("InflateParams")
        fun renderProducts(products: List<ProductUIModel>?) {
            // Clears the rows from the previous binding, because holders are recycled; a null
            // product list leaves the container empty.
            itemView.findViewById<LinearLayout>(ViewIds.linearProductsText).removeAllViews()
            products?.forEach { product ->itemView.findViewById<LinearLayout>(ViewIds.linearProductsText)
                .addView(createProductView(
                    itemView.context,
                    product
                ))
            }

        }
    }

    inner class PendingOrderViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Built lazily from the two circle views; the init block forces it to be created as soon
         * as the holder is made.
         */
        private val circleViews  by lazy {
            PulseAnimator(
                itemView.findViewById(ViewIds.greenCircle),
                itemView.findViewById(ViewIds.greenCircle2)
            )
        }

        /**
         * The pulse starts once per holder, not once per bind, so it keeps running across rebinds.
         */
        init {
            circleViews.startPulse()
        }


        fun bind(order: OrdersResponseUIModel) {
            // Shortens the unit, so "25 minutos" becomes "25 min"; a null deliveryTime sets null
            // text.
            itemView.findViewById<TextView>(ViewIds.tvPedingDeliveryTime).text = order.deliveryTime?.replace("minutos",
                "min")
            itemView.findViewById<TextView>(ViewIds.tvPedingResellerName).text = order.reseller?.displayName

            // A processing in-app PIX order shows the waiting-for-PIX message with delivery time
            // and divider hidden. Products and the click listener are set in both branches.
            if(order.status == OrderStatusUIModel.Processing.value &&
                order.paymentMethod.slugPaymentMethod == SlugPaymentMethod.INAPP_PIX){
                itemView.findViewById<TextView>(ViewIds.tvPendingStatusOrder).text = itemView.findViewById<TextView>(ViewIds.tvPendingStatusOrder).context.getString(R.string.follow_order_waiting_pix_inapp_description)
                itemView.findViewById<TextView>(ViewIds.tvPedingDeliveryTime).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.divider).visibility = View.GONE

                renderProducts(order.products)

                itemView.findViewById<LinearLayout>(ViewIds.pendingOrderCardLayout).setOnClickListener { view ->
                    onPendingCardClick(
                        order,
                        this@OrdersTrackingAdapter,
                        view
                    )
                }

            } else{
                // Parses the raw status string here, while the PIX check above compares it with
                // Processing.value. A null status yields null, which never equals Waiting, so the
                // text falls back to tracking_order_pending.
                val isAwaitingReseller = order.status?.let { OrderStatusUIModel.toOrderStatus(it) } == OrderStatusUIModel.Waiting
                var finalText =
                    if (isAwaitingReseller)
                        itemView.context.resources.getString(R.string.await_reseller)
                    else
                        itemView.context.resources.getString(R.string.tracking_order_pending)

                // With a null id the tracker is never consulted, the base text is kept, and the
                // visibility of the time and divider is not set on this path.
                val orderId = order.id

                orderId?.let { id ->
                    val isOrderRecent = tracker.containsRecentOrder(id)
                    val isOrderExpired = tracker.isStatusExpired(id)

                    // If the order is recent and not expired, it gets the provisional title with
                    // orderNumber and the time and divider are hidden. If it is recent but
                    // expired, or not recent at all, both views are shown.
                    when {
                        isOrderRecent -> {
                            if (!isOrderExpired) {
                                // Pedido recente ainda não expirado: exibe apenas o título provisório.
                                finalText =
                                    itemView.findViewById<TextView>(ViewIds.tvPendingStatusOrder).context.getString(
                                        R.string.tracking_order_home_status_fake_title,
                                        order.orderNumber
                                    )
                                itemView.findViewById<TextView>(ViewIds.tvPedingDeliveryTime).visibility =
                                    View.GONE
                                itemView.findViewById<TextView>(ViewIds.divider).visibility =
                                    View.GONE
                            } else {
                                // Exibe o status real após a expiração
                                itemView.findViewById<TextView>(ViewIds.tvPedingDeliveryTime).visibility =
                                    View.VISIBLE
                                itemView.findViewById<TextView>(ViewIds.divider).visibility =
                                    View.VISIBLE
                            }
                        }

                        else -> {
                            itemView.findViewById<TextView>(ViewIds.tvPedingDeliveryTime).visibility =
                                View.VISIBLE
                            itemView.findViewById<TextView>(ViewIds.divider).visibility =
                                View.VISIBLE
                        }


                    }
                }

                // Applied after the tracker checks so that the provisional title can override the
                // base text.
                itemView.findViewById<TextView>(ViewIds.tvPendingStatusOrder).text = finalText

                renderProducts(order.products)

                itemView.findViewById<LinearLayout>(ViewIds.pendingOrderCardLayout).setOnClickListener { view ->
                    onPendingCardClick(
                        order,
                        this@OrdersTrackingAdapter,
                        view
                    )
                }

            }

        }

        /**
         * Same clearing rule as the historic holder, but it fills the pending card's own
         * container.
         */
        fun renderProducts(products: List<ProductUIModel>?) {
            itemView.findViewById<LinearLayout>(ViewIds.pendingLinearProductsText).removeAllViews()
            products?.forEach { product ->itemView.findViewById<LinearLayout>(ViewIds.pendingLinearProductsText)
                .addView(createProductView(
                    itemView.context,
                    product
                ))
            }
        }

        private fun onPendingCardClick(
            order: OrdersResponseUIModel,
            adapter: OrdersTrackingAdapter,
            view: View
        ) {
            order.id?.let { id ->
                adapter.listener.onOrderClicked(id, order)
            }
        }
    }

    /**
     * Shared by both holders. It inflates with no parent, so the XML root's layout params are not
     * applied and the container's addView supplies default ones.
     */
    private fun createProductView(context: Context, product: ProductUIModel): View {

        val inflater = LayoutInflater.from(context)
            .inflate(R.layout.tracking_order_item_history_products, null)

        // Quantity is converted to a string first; for example, quantity 2 and name "Water" fill
        // the template's two arguments in that order.
        inflater.findViewById<TextView>(ViewIds.productDescription).text =
            context.getString(
                R.string.tracking_order_history_order_description,
                product.quantity.toString(),
                product.name
            )

        inflater.findViewById<TextView>(ViewIds.tvResellerBrand).apply {
            text = product.brandName
            // brandColor must be a string that Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws IllegalArgumentException.
            setTextColor(Color.parseColor(product.brandColor))
        }

        // A null unitPrice sets null text, and no formatted value is shown.
        inflater.findViewById<TextView>(ViewIds.tvAmount).text =
            product.unitPrice?.let {
                TextUtils.formatBrl(it)
            }

        return inflater
    }

    inner class OrderHeaderViewHolder(
        view : View
    ) : RecyclerView.ViewHolder(view) {

        fun bindHeader(orderHistory: OrdersResponseUIModel) {
            // Only HEADER_HISTORY gets the history label; every other type routed to this holder
            // gets the now label.
            if(orderHistory.orderTypeView == OrderTypeView.HEADER_HISTORY) {
                itemView.findViewById<TextView>(ViewIds.orderType).text  = itemView.context.resources.getString(R.string.history)
            }
            else {
                itemView.findViewById<TextView>(ViewIds.orderType).text  = itemView.context.resources.getString(R.string.now)
            }
        }
    }
}
