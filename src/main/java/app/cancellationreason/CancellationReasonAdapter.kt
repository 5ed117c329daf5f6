/*
 * Shows the cancellation reasons as check rows, with the single choice held as an adapter
 * position. updateReasons replaces the list and clears the choice. A tap stores the tapped
 * position, rebinds every row so only that one stays checked, and passes the reason to
 * CancellationReasonView.
 */
package app.cancellationreason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.CancellationReasonResponseUIModel

/** The cancellation reasons, one of them checked at a time; a tap checks it and tells the view. */
class CancellationReasonAdapter(private val view: CancellationReasonView) :
    RecyclerView.Adapter<CancellationReasonAdapter.ReasonHolder>() {

    private var reasons: List<CancellationReasonResponseUIModel> = emptyList()
    /**
     * NO_POSITION (-1) matches no row, so nothing is checked until the first tap.
     */
    private var selected = RecyclerView.NO_POSITION

    fun updateReasons(list: List<CancellationReasonResponseUIModel>) {
        reasons = list
        selected = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemCount() = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cancellation_reason, parent, false)
    )

    override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
        val reason = reasons[position]
        holder.text.text = reason.name
        holder.check.isChecked = position == selected
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so the stored
            // index follows where the holder is now.
            selected = holder.bindingAdapterPosition
            // A full rebind is what unchecks the row that was chosen before.
            notifyDataSetChanged()
            view.onReasonSelected(reason)
        }
    }

    class ReasonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val check: CheckBox = itemView.findViewById(ViewIds.cancellationReasonCheckBox)
        val text: TextView = itemView.findViewById(ViewIds.cancellationReasonText)
    }
}
