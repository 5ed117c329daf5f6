/*
 * Pages a product's pictures, up to four. The constructor fixes the list once, so the page count
 * and each page's image come from that filtered list rather than from the product.
 */
package app.product.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ProductUIModel

/** Pages of the product's pictures (picture..picture4), skipping the empty ones. */
class ProductImageAdapter(product: ProductUIModel) : RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {

    /**
     * Null and empty entries are dropped and the order is kept. For example, with only picture and
     * picture3 set there are two pages, and picture3 is at position 1.
     */
    private val pictures = listOf(product.picture, product.picture2, product.picture3, product.picture4)
        .filterNot { it.isNullOrEmpty() }

    override fun getItemCount() = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(ViewIds.imageView).loadImage(pictures[position])
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
