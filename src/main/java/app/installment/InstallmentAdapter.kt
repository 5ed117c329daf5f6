/*
 * Binds a list of installment options into selectable RecyclerView rows and reports the chosen
 * installment count through a callback. onBindViewHolder fills each row from the option at its
 * position. The first row shows a fixed label in green instead of a total, and the last row hides
 * its divider. Selection lives in two fields: selectedPosition survives rebinding, while
 * selectedInstallment holds the row view that is marked now, so that a tap can hide its box before
 * showing the new one.
 */
package app.installment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.toBrlCurrencyDisplayOrNull as formatBrlFromText
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.InstallmentInterestRate

/**
 * Adapter para lista de parcelamentos.
 */
class InstallmentAdapter(
    private val installmentList: ArrayList<InstallmentInterestRate>,
    private val onInstallmentSelected: (Int) -> Unit
) : RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {

    /**
     * Row showing the selection. Its selectedBox is hidden when another row is tapped.
     */
    private var selectedInstallment: View? = null

    /**
     * Holds the position of the last tapped row, or NO_POSITION before any tap. Each bind redraws
     * the selection box from this value.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Looks up the item_installment views once per holder so that binding does not search the
     * layout again.
     */
    inner class InstallmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.containerInstallment)
        val quantityText: TextView = itemView.findViewById(R.id.quantity)
        val installmentAmountText: TextView = itemView.findViewById(R.id.installmentAmount)
        val totalAmountText: TextView = itemView.findViewById(R.id.totalAmount)
        val divider: View = itemView.findViewById(R.id.divider)
        val selectedBox: View = itemView.findViewById(R.id.selectedBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_installment, parent, false)
        return InstallmentViewHolder(view)
    }

    override fun getItemCount(): Int = installmentList.size

    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val installment = installmentList[position]

        // Formats to two decimals in the device's default locale, so 12.5 becomes "12.50" or
        // "12,50" depending on the locale.
        val formattedAmount = String.format("%.2f", installment.installmentValue)
        holder.installmentAmountText.text = "R$ $formattedAmount"

        val context = holder.totalAmountText.context
        // Row 0 shows a fixed string in green instead of a formatted total. Every other row
        // formats its total text in the default colour.
        if (position == 0) {
            holder.totalAmountText.text = context.getString(R.string.order_instalment_1x)
            holder.totalAmountText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_xdark
                )
            )
        } else {
            holder.totalAmountText.text = installment.total.formatBrlFromText()
            holder.totalAmountText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.default_text_color
                )
            )
        }

        holder.quantityText.text = "${installment.installments}x"
        // Hides the divider only under the last item, so the list has no trailing separator.
        holder.divider.visibility = if (position == installmentList.size - 1) View.GONE else View.VISIBLE
        holder.selectedBox.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        // A recycled holder bound to the selected position re-registers its view here, so the next
        // tap hides the box on the row that is on screen.
        if (position == selectedPosition) selectedInstallment = holder.container

        // The listener captures this bind's position and installment. A tap hides the box on the
        // stored view, shows this row's box, records the row and passes the installment count, not
        // the position, to the callback.
        holder.container.setOnClickListener {
            selectedInstallment?.findViewById<View>(R.id.selectedBox)?.visibility = View.GONE
            holder.selectedBox.visibility = View.VISIBLE
            selectedInstallment = it
            selectedPosition = position
            onInstallmentSelected.invoke(installment.installments)
        }
    }
}
