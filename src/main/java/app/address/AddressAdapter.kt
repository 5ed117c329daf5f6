/*
 * Shows a RecyclerView list of addresses with one row per AddressUIModel and passes row taps to an
 * AddressListener. Assigning addresses replaces the whole list and rebinds every row. Each bind
 * marks the row and its card selected when the address is main, then fills the street/number,
 * neighborhood and city/state texts. It also wires the edit icon and the card to click handlers.
 * Edit taps go to AnalyticsTracker first and then to the listener; card taps go straight to the
 * listener.
 */
package app.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import app.analytics.AnalyticsTracker
import app.address2.AddressListener

class AddressAdapter(
    val listener: AddressListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var addresses: List<AddressUIModel> = emptyList()
        set(value) {
            field = value
            // No diffing is done, so any assignment, even of an equal list, redraws all rows.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choose_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
        val addressViewHolder = holder as AddressViewHolder
        addressViewHolder.bind(addresses[position])
    }

    /**
     * It is inner so that the click handlers can reach the adapter's listener.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(address: AddressUIModel) {
            // Comparing to true makes a null isMain count as not main. Both branches set the state
            // explicitly because a recycled row keeps whatever selection it had before.
            if (address.isMain == true) {
                itemView.isSelected = true
                itemView.findViewById<LinearLayout>(ViewIds.eventCard).findViewById<LinearLayout>(ViewIds.eventCard).isSelected = true
            } else {
                itemView.isSelected = false
                itemView.findViewById<LinearLayout>(ViewIds.eventCard).findViewById<LinearLayout>(ViewIds.eventCard).isSelected = false
            }
            itemView.findViewById<TextView>(ViewIds.streetAddress).text =
                "${address.street}, ${address.number}"
            itemView.findViewById<TextView>(ViewIds.finishAddress).text = address.neighborhood
            itemView.findViewById<TextView>(ViewIds.complementAddress).text =
                "${address.city} - ${address.state}"

            // Each bind replaces these listeners, so a recycled row reports the address it
            // currently shows rather than an earlier one.
            itemView.findViewById<AppCompatImageView>(ViewIds.imageEditAddress).setOnClickListener { onImageEditClick(address, it)}
            itemView.findViewById<LinearLayout>(ViewIds.eventCard).setOnClickListener { onCardClick(address, it)}
        }

        private fun onImageEditClick(address: AddressUIModel, v: View) {
            AnalyticsTracker.track(v)
            listener.onAddressEditClicked(address)
        }

        private fun onCardClick(address: AddressUIModel, v: View) {
            listener.onAddressCardClicked(address)
        }
    }
}
