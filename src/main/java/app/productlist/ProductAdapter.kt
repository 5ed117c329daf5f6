/*
 * Displays a list of product models in a RecyclerView, inflating the same row layout for every
 * item and filling it from the model on bind. setProducts replaces the whole list and redraws
 * every row, and each bind reads the item at its position from that list. Clicks on the row, the
 * buy button and the detail button go to the ProductListener given at construction. Only the row
 * click is also sent to AnalyticsTracker.
 */
package app.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ids.ViewIds
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel

class ProductAdapter(
    val listener: ProductListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so no rows appear until setProducts is called; setProducts is the only place
     * that replaces it.
     */
    private var products = listOf<ProductUIModel>()

    /**
     * viewType is ignored because there is only one row layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.new_item_product_descritption_home,
                parent,
                false
            )
        )
    }

    /**
     * There is no diff, so notifyDataSetChanged rebinds every visible row even when few items
     * changed.
     */
    fun setProducts(value: List<ProductUIModel>) {
        this.products = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ProductViewHolder; isLast is true
        // just for the final index, e.g. with 3 products only position 2 passes true.
        val product = products[position]
        (holder as ProductViewHolder).bind(product, position == products.size - 1)
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on every bind, and every visibility is set on both branches, because
         * a recycled row keeps whatever state its previous product left behind.
         */
        fun bind(product: ProductUIModel, isLast: Boolean) {
            with(itemView) {
                findViewById<TextView>(ViewIds.productName).text = product.name
                findViewById<TextView>(ViewIds.productDescription).text = product.desc
                findViewById<AppCompatImageView>(ViewIds.imageBrand).loadImage(product.picture)
                findViewById<LinearLayout>(ViewIds.root).setOnClickListener {
                    AnalyticsTracker.trackClick(findViewById<LinearLayout>(ViewIds.root))
                    listener.onProductSelected(product)
                }
                findViewById<RelativeLayout>(ViewIds.button_buy).setOnClickListener {
                    listener.onProductSelected(product)
                }
                // Null or empty details hides the detail button and shows spacing2 in its place;
                // otherwise the button is shown and wired to onDetailClick.
                if (product.details.isNullOrEmpty()) {
                    findViewById<TextView>(ViewIds.btnProductDetail).visibility = View.GONE
                    findViewById<View>(ViewIds.spacing2).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(ViewIds.btnProductDetail).visibility = View.VISIBLE
                    findViewById<View>(ViewIds.spacing2).visibility = View.GONE
                    findViewById<TextView>(ViewIds.btnProductDetail).setOnClickListener {
                        listener.onDetailClick(product)
                    }
                }

                // The top-seller badge and spacing are exclusive: for any product exactly one of
                // them is visible.
                findViewById<LinearLayout>(ViewIds.topSeller).visibility =
                    if (product.isTopSeller) View.VISIBLE else View.GONE
                findViewById<View>(ViewIds.spacing).visibility =
                    if (product.isTopSeller) View.GONE else View.VISIBLE

                // The observation text controls both the container background and whether the
                // observation block is shown, so both must change together.
                if (product.observation.isNullOrEmpty()) {
                    findViewById<LinearLayoutCompat>(ViewIds.containerProduct).setBackgroundResource(
                        R.drawable.bg_product_home
                    )
                    findViewById<LinearLayout>(ViewIds.containerProductObservation).visibility =
                        View.GONE
                } else {
                    findViewById<LinearLayoutCompat>(ViewIds.containerProduct).setBackgroundResource(
                        R.drawable.bg_product_home_with_observation
                    )
                    findViewById<LinearLayout>(ViewIds.containerProductObservation).visibility =
                        View.VISIBLE
                    findViewById<TextView>(ViewIds.productObservation).text = product.observation
                }
            }
        }
    }

    /**
     * Row callbacks; the row click and the buy button both report onProductSelected with the same
     * product.
     */
    interface ProductListener {
        fun onProductSelected(product: ProductUIModel)
        fun onDetailClick(product: ProductUIModel)
    }
}
