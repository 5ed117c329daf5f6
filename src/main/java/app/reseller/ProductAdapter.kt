/*
 * Shows a list of ProductUIModel rows in a RecyclerView, each with name, description, image and
 * quantity plus add and remove buttons. Clicks go to the ProductCallback given to the adapter and
 * are then tracked by AnalyticsTracker. The adapter never changes quantities itself, so the caller
 * must update the models and reassign products, or notify, before new counts appear.
 */
package app.reseller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ids.ViewIds
import app.productlist.ProductCallback
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel

class ProductAdapter(
    val listener: ProductCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list calls notifyDataSetChanged; changing the current list in place does
     * not, so rows stay stale until some notify call is made.
     */
    var products: MutableList<ProductUIModel> = mutableListOf()
        set(products) {
            field = products
            notifyDataSetChanged()
        }


    /**
     * viewType is ignored: every row uses the same layout and holder type, which onBindViewHolder
     * relies on when it casts the holder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ProductViewHolder {
        val itemView: View = LayoutInflater
            .from(viewGroup.context)
            .inflate(
                R.layout.item_product_reseller,
                viewGroup,
                false
            )
        return ProductViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ProductViewHolder).bind(products[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    inner class ProductViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            product: ProductUIModel
        ) {
            // Views are looked up on every bind rather than held in the holder.
            val nameTV: TextView = itemView.findViewById(ViewIds.productName)
            val descTV: TextView = itemView.findViewById(ViewIds.productDescription)
            val imageBrand: ImageView = itemView.findViewById(ViewIds.imageBrand)
            val quantityTV: TextView =
                itemView.findViewById(ViewIds.quantityText)
            val addButton: ImageView = itemView.findViewById(ViewIds.addButton)
            val removeButton: ImageView = itemView.findViewById(ViewIds.removeButton)

            nameTV.text = product.name
            descTV.text = product.desc

            imageBrand.loadImage(product.picture)
            quantityTV.text = product.quantity.toString()
            // Listeners are replaced on each bind, so a recycled row reports clicks for the
            // product it now shows, not the one it showed before.
            addButton.setOnClickListener { view: View ->
                onAddClick(
                    this@ProductAdapter,
                    product,
                    view
                )
            }
            removeButton.setOnClickListener { view: View ->
                onRemoveClick(
                    this@ProductAdapter, product, view
                )
            }
        }

        private fun onAddClick(
            productAdapter: ProductAdapter,
            product: ProductUIModel, view: View
        ) {
            // The callback runs before the click is tracked; if it throws, tracking is skipped.
            productAdapter.listener.onProductAdded(product)
            AnalyticsTracker.trackClick(view)
        }

        private fun onRemoveClick(
            productAdapter: ProductAdapter,
            product: ProductUIModel, view: View
        ) {
            productAdapter.listener.onProductRemoved(product)
            AnalyticsTracker.trackClick(view)
        }
    }

}
