/*
 * Binds a list of order products to rows that show a loaded picture, name, quantity, unit price
 * and a brand tag tinted with the brand colour. updateProducts replaces the whole list and rebinds
 * every row. Each row compares its position with the current list size to hide the divider on the
 * last row.
 */
package app.tracking.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import app.ui.extensions.formatBrl
import app.ui.extensions.toBlendColorFilter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.tracking_order_products_adapter.view.*

class TrackingProductsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products = emptyList<ProductUIModel>()
        private set
    var filter = ""
    var selectedId: String? = null

    // A full rebind keeps the dividers right when the list length changes.
    fun updateProducts(value: List<ProductUIModel>) {
        products = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tracking_order_products_adapter, parent, false)

        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ProductViewHolder.
        val viewHolder = holder as ProductViewHolder
        val product = products[position]
        viewHolder.bind(product)
    }

    inner class ProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(order: ProductUIModel) {
            // Glide uses the image view's context, and loading into the view replaces whatever
            // image a recycled row showed before.
            Glide.with(itemView.productImage.context)
                .load(order.picture)
                .into(itemView.productImage)

            itemView.productDescription.text = order.name
            itemView.productQuantity.text = "${order.quantity}x"
            itemView.productAmount.text = order.unitPrice?.let {
                it.formatBrl()
            }

            itemView.tvResellerBrand.text = order.brandName

            // A null brandColor sets the filter to null, which clears any tint left over from a
            // recycled row.
            itemView.tvResellerBrand.background.colorFilter =
                order.brandColor?.toBlendColorFilter()

            // The last item shows no divider
            itemView.divider.visibility =
                if (adapterPosition == products.size - 1) View.GONE else View.VISIBLE
        }
    }
}
