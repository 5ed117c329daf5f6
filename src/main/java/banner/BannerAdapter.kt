/*
 * Feeds a list of banner models to pager pages. setBanners swaps the whole list, onBindViewHolder
 * reads one entry by position, and the holder loads the picture and wires the tap to the
 * constructor's onClick.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.BannerUIModel

/** Banner pages of a ViewPager2: each shows the banner's picture and reports a tap. */
class BannerAdapter(private val onClick: (BannerUIModel) -> Unit) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private var banners = listOf<BannerUIModel>()

    /**
     * The list is stored as given and every page is rebound, because nothing compares old and new
     * entries.
     */
    fun setBanners(value: List<BannerUIModel>) {
        banners = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(banners[position])

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(banner: BannerUIModel) {
            itemView.findViewById<ImageView>(ViewIds.imageView).loadImage(banner.picture)
            // Set on every bind, so a recycled page reports the banner it now shows.
            itemView.setOnClickListener { onClick(banner) }
        }
    }
}
