/*
 * RecyclerView adapter that shows suggested extra offers, each row with a name, a price in reais,
 * a picture and a brand tag tinted with the brand color. The whole list is swapped through items,
 * whose setter redraws every row. Tapping either the add button or anywhere on the row passes that
 * offer to the listener and logs a click against the row's root view.
 */
package app.ordercart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AdditionalOffersResponseUIModel
import extensions.formatBrl
import extensions.loadImage
import extensions.toBlendColorFilter

class AdditionalOffersAdapter(
    val listener: AdditionalOfferListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list triggers a redraw; adding to or removing from the current list in
     * place does not notify the adapter.
     */
    var items: MutableList<AdditionalOffersResponseUIModel> = mutableListOf()
        set(value) {
            field = value
            this@AdditionalOffersAdapter.notifyDataSetChanged()
        }

    /**
     * Receives the offer of the tapped row or add button.
     */
    interface AdditionalOfferListener {
        fun onOfferSelected(offer: AdditionalOffersResponseUIModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AdditionalOfferViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.order_cart_revision_buy_too,
                parent,
                false,
            )
        return AdditionalOfferViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder only ever returns AdditionalOfferViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as AdditionalOfferViewHolder).bind(items[position])
    }

    inner class AdditionalOfferViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(product: AdditionalOffersResponseUIModel) {
            itemView.run {
                findViewById<TextView>(R.id.tvAdapterProductName).text = product.name
                findViewById<TextView>(R.id.tvAdapterBuyTooPrice).text =
                    formatBrl(product.price)

                loadImage(findViewById<AppCompatImageView>(R.id.imageBrand), product.picture)
                findViewById<TextView>(R.id.resellerBrand).text = product.brandName
                // Tints the existing tag background from the brand color rather than replacing the
                // drawable.
                findViewById<TextView>(R.id.resellerBrand).background.colorFilter = product.brandColor.toBlendColorFilter()

                findViewById<ImageView>(R.id.addButton).setOnClickListener {
                    listener.onOfferSelected(product)
                    // The click is logged against the row root, not the button that was pressed,
                    // so both taps log the same view.
                    AnalyticsTracker.trackClickEvent(findViewById<LinearLayoutCompat>(R.id.root))
                }

                findViewById<LinearLayoutCompat>(R.id.root).setOnClickListener {
                    listener.onOfferSelected(product)
                    AnalyticsTracker.trackClickEvent(findViewById<LinearLayoutCompat>(R.id.root))
                }
            }
        }
    }
}
