/*
 * Shows a read-only list of order products in a bottom sheet, one row per item with name, quantity
 * and unit price. updateProducts replaces the whole list and forces a full rebind. Each row then
 * checks the adapter's current products to decide whether to hide its divider.
 */
package app.tracking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import app.ui.extensions.formatBrl
import kotlinx.android.synthetic.main.tracking_order_bottom_sheet_adapter.view.*

class TrackingBottomSheetAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products = emptyList<ProductUIModel>()
        private set
    var filter = ""
    var selectedId: String? = null

    // Every row is rebound, so a row that stops being the last one gets its divider back.
    fun updateProducts(value: List<ProductUIModel>) {
        products = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tracking_order_bottom_sheet_adapter, parent, false)

        return BottomSheetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as BottomSheetViewHolder
        val product = products[position]
        viewHolder.bind(product)
    }

    inner class BottomSheetViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(order: ProductUIModel) {
            itemView.productDescription.text = order.name
            // A quantity of 3 shows as "3x".
            itemView.productQuantity.text = "${order.quantity}x"
            // A null unitPrice sets the text to null, so the amount shows empty.
            itemView.productAmount.text = order.unitPrice?.let {
                it.formatBrl()
            }

            // The last item shows no divider
            itemView.divider.visibility =
                if (adapterPosition == products.size - 1) View.GONE else View.VISIBLE
        }
    }
}
