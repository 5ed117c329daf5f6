/*
 * Lists the resellers for the choose-reseller screen, and assigning the resellers list rebinds
 * every row. Each row shows name, logo, delivery time, rating and total, and is dimmed and
 * disabled while the reseller is closed. A tap hands the reseller and its row position to
 * ResellerSelectionListener.
 */
package app.reseller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel

/** Reseller rows of the choose-reseller screen; a tap on an open reseller picks it. */
class ResellerAdapter(private val listener: ResellerSelectionListener) : RecyclerView.Adapter<ResellerAdapter.ResellerViewHolder>() {

    /**
     * Assign a whole new list to refresh the rows; changing the contents in place does not notify
     * the adapter.
     */
    var resellers: ArrayList<ResellerResponseUIModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = resellers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResellerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reseller, parent, false))

    override fun onBindViewHolder(holder: ResellerViewHolder, position: Int) = holder.bind(resellers[position], position)

    inner class ResellerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(reseller: ResellerResponseUIModel, position: Int) {
            // The full display name is shown when it is present; displayName is used only when it
            // is null.
            itemView.findViewById<TextView>(ViewIds.brand).text = reseller.fullDisplayName ?: reseller.displayName
            itemView.findViewById<ImageView>(ViewIds.imageBrand).loadImage(reseller.logo)
            itemView.findViewById<TextView>(ViewIds.deliveryTime).text = reseller.deliveryTime
            itemView.findViewById<TextView>(ViewIds.rating).text = reseller.rating
            itemView.findViewById<TextView>(ViewIds.totalValue).text = reseller.totalString
            itemView.isEnabled = reseller.isOpen()
            itemView.alpha = if (reseller.isOpen()) 1f else 0.5f
            // A disabled row does not perform clicks on touch, so only open resellers can be
            // picked by tapping.
            itemView.setOnClickListener { listener.onResellerSelected(reseller, position) }
        }
    }
}
