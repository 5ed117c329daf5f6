/*
 * RecyclerView adapter for the products in the cart, showing name, price in reais, picture, a
 * brand tag tinted with the brand color and the current quantity. A new list is applied through
 * items, whose setter redraws all rows. The plus and minus buttons only report the bound product
 * to the DataCallback and log the click; bind itself changes nothing, so the shown quantity moves
 * only when new data is bound.
 */
package app.ordercart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import br.com.telvazo.zalvefen.costumer.R
import app.callbacks.DataCallback
import cart.CartProduct
import extensions.formatBrl
import extensions.loadImage
import extensions.toBlendColorFilter

class CartProductsAdapter(
    val listener: DataCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws all rows; in-place changes to it are not noticed.
     */
    var items: MutableList<CartProduct> = mutableListOf()
        set(value) {
            field = value
            this@CartProductsAdapter.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CartProductViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_order_cart_product_revision,
                parent,
                false,
            )
        return CartProductViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns CartProductViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as CartProductViewHolder).bind(items[position])
    }

    inner class CartProductViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: CartProduct) {
            itemView.run {
                findViewById<TextView>(R.id.productName).text = product.name

                findViewById<TextView>(R.id.productPrice).text =
                    formatBrl(product.price)

                loadImage(findViewById<ImageView>(R.id.imageBrand), product.picture)
                findViewById<TextView>(R.id.resellerBrand).text = product.brandName
                findViewById<TextView>(R.id.resellerBrand).background.colorFilter =
                    product.brandColor.toBlendColorFilter()

                // Shown through toString, so a quantity of 3 reads "3".
                findViewById<TextView>(R.id.quantityText).text = product.quantity.toString()

                findViewById<ImageView>(R.id.addButton).setOnClickListener {
                    // The add button reports through onSuccess with the product exactly as it was
                    // bound.
                    listener.onSuccess(product)
                    AnalyticsTracker.trackClickEvent(it)
                }

                findViewById<ImageView>(R.id.removeButton).setOnClickListener {
                    // The remove button reports through onFailure; the two buttons are told apart
                    // only by which callback fires.
                    listener.onFailure(product)
                    AnalyticsTracker.trackClickEvent(it)
                }
            }
        }
    }
}
