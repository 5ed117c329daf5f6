/*
 * Shows AddressUIModel rows in a RecyclerView and reports taps to an AddressClickListener.
 * setAddresses replaces the whole list and rebinds all rows. Each bind fills the row's text views
 * through AddressUIMapper and attaches a click handler that carries the item and its position.
 */
package app.address3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel

class AddressAdapter(
    val listener: AddressClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setAddresses is called.
     */
    private var addresses: List<AddressUIModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        return AddressViewHolder(v)
    }

    /**
     * The cast holds because onCreateViewHolder only creates AddressViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AddressViewHolder).bind(addresses[position], position)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(address: AddressUIModel, position: Int) {

            val mStreet = itemView.findViewById<TextView>(ViewIds.street)
            val mComplement = itemView.findViewById<TextView>(ViewIds.complementAddress)
            AddressUIMapper.setAddressInTextView(mStreet, mComplement, address)
            // The handler is replaced on each bind, so a recycled row reports the item it now
            // shows, with the position captured at bind time.
            itemView.setOnClickListener { onItemClick(address, position) }
        }

        private fun onItemClick(address: AddressUIModel, position: Int) {
            listener.onAddressClick(address, position)
        }
    }

    fun setAddresses(addresses: List<AddressUIModel>) {
        this.addresses = addresses
        // Every row is redrawn because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }
}
