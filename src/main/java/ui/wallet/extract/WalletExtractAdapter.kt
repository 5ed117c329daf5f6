/*
 * Shows wallet transactions as timeline rows. Each row has a label, a description, a formatted
 * date and a circle drawable chosen by whether the transaction is a credit, plus a connecting line
 * that is hidden on the last row. Assigning transactions rebinds all rows. On API 24 and above,
 * the text after "R$" in a credit label is coloured green through HTML.
 */
package ui.wallet.extract

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.WalletTransactionType
import br.com.telvazo.zalvefen.data.models.WalletTransactionUIModel

class WalletExtractAdapter(private val context: Context) :
        RecyclerView.Adapter<WalletExtractAdapter.WalletExtractViewHolder>() {

    var transactions: List<WalletTransactionUIModel> = emptyList()
        set(newValue) {
            field = newValue
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletExtractViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.wallet_balance_extract_adapter, parent, false)
        return WalletExtractViewHolder(view)
    }

    override fun onBindViewHolder(holder: WalletExtractViewHolder, i: Int) {
        transactions[i].run {
            // A label such as "Credit R$ 10,00" splits into "Credit " and " 10,00". The rebuilt
            // HTML joins these without the "R$" and shows the amount part in green.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getTransactionType() == WalletTransactionType.CREDIT) {
                try {
                    val aux = label.split("R$")
                    val value = "<font color='#309E2E'>" + aux[1] + "</font>"
                    holder.labelView.text = HtmlCompat.fromHtml(aux[0] + value, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }catch (e: Exception){
                    holder.labelView.text = label
                }
            } else {
                holder.labelView.text = label
            }
            holder.descriptionView.text = description
            holder.dateView.text = getFormattedDate()
            // Compared against the list size at bind time, so only the final row loses its
            // connector line.
            holder.lineView.visibility = if (i == transactions.size - 1)
                View.GONE
            else
                View.VISIBLE
            // The circle drawable follows the same credit check used for the label colour.
            holder.circleView.setBackgroundResource(if (getTransactionType() == WalletTransactionType.CREDIT)
                R.drawable.extract_cash_in
            else
                R.drawable.extract_cash_out)
        }
    }

    override fun getItemCount(): Int = transactions.size

    /**
     * Looks up the five views once per holder, so binding repeats no findViewById calls.
     */
    inner class WalletExtractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val labelView: TextView = itemView.findViewById(R.id.labelTextView)
        val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)
        val dateView: TextView = itemView.findViewById(R.id.dateTextView)
        val lineView: View = itemView.findViewById(R.id.lineView)
        val circleView: View = itemView.findViewById(R.id.circleView)
    }
}
