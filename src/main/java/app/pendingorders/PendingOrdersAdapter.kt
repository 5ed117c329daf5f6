/*
 * Shows pending orders as RecyclerView rows. Assigning orders redraws the whole list, and each
 * row's holder fills in the delivery status, the brand badge and one inflated line per product.
 * Help taps open WhatsApp, and accompany taps pass the order id to the PendingOrdersListener given
 * to the constructor.
 */
package app.pendingorders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.PulseAnimator
import app.ui.WhatsAppLauncher
import app.ui.extensions.toBlendColorFilter
import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import android.widget.ImageView

class PendingOrdersAdapter(val listener: PendingOrdersListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row through notifyDataSetChanged, with no item-level
     * diffing.
     */
    var orders = listOf<OrdersResponseUIModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingOrderViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pending_orders, parent, false)
            .run {
                PendingOrderViewHolder(this)
            }
    }

    override fun getItemCount() = orders.size

    /**
     * The cast holds because onCreateViewHolder only creates PendingOrderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PendingOrderViewHolder).bind(orders[position])
    }

    inner class PendingOrderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val pulseAnimator by lazy {
            PulseAnimator(
                itemView.findViewById<ImageView>(ViewIds.greenCircle),
                itemView.findViewById<ImageView>(ViewIds.greenCircle2))
        }

        /**
         * The pulse is started once, when the holder is created, and is not started again when the
         * holder is rebound to another order.
         */
        init {
            pulseAnimator.startPulse()
        }

        fun bind(order: OrdersResponseUIModel): Unit? {
            itemView.findViewById<DSButton>(ViewIds.help).setOnClickListener {
                WhatsAppLauncher.openWhatsApp(itemView.context)
            }

            itemView.findViewById<DSButton>(ViewIds.accompany).setOnClickListener {
                // Orders without an id ignore the tap.
                order.id?.let { orderId ->
                    listener.onAccompanyOrder(orderId)
                }
            }

            itemView.findViewById<TextView>(ViewIds.orderTrack).text =
                getDeliveryLabel(order.driver?.name, itemView.context)

            itemView.findViewById<TextView>(ViewIds.resellerBrand).text = order.brand
            // A null brandColor assigns a null filter, which leaves the badge background
            // unfiltered.
            itemView.findViewById<TextView>(ViewIds.resellerBrand).background.colorFilter =
                order.brandColor?.toBlendColorFilter()

            val linearLayout = itemView.findViewById<LinearLayout>(ViewIds.linearProductsPendingText)
            // Holders are reused, so the previous order's product lines must be cleared first, or
            // they would pile up.
            linearLayout.removeAllViews()

            // bind returns null when products is null and Unit otherwise. An empty list leaves the
            // container empty.
            return order.products?.forEach {
                val view = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_history_products, null)

                view.findViewById<TextView>(ViewIds.productDescription).text = it.name
                view.findViewById<TextView>(ViewIds.productsQuantity).text = it.quantity.toString()
                itemView.findViewById<LinearLayout>(ViewIds.linearProductsPendingText).addView(view)
            }
        }

        /**
         * Only a null name means untraceable; an empty name still gets the traceable label.
         */
        private fun getDeliveryLabel(driverName: String?, context: Context): String {
            return when {
                driverName == null -> context.resources.getString(R.string.untraceable_delivery)
                else -> context.resources.getString(R.string.traceable_delivery)
            }
        }
    }
}
