/*
 * Renders one section's payment methods, each with a positional background, a name, an optional
 * description, an optional tinted icon and a menu button shown only for INAPP methods. Tapping a
 * row rewrites the isSelected flags on the shared PaymentMethodDto list and reports the choice to
 * the listener. Taps are ignored while the companion's selectionLocked flag is set. That flag is
 * shared by every instance, so one lock call from PaymentSectionAdapter blocks selection in all
 * sections at once. Binding a row that is already selected reports it to the listener too, so the
 * same selection can arrive again on each rebind.
 */
package app.payment2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodDto
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodType
import com.bumptech.glide.Glide

class PaymentMethodAdapter(
    private val context: Context,
    private val paymentMethods: List<PaymentMethodDto>
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
        val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
        val iconImageView: ImageView = itemView.findViewById(R.id.iconImageView)
        val containerView: View = itemView.findViewById(R.id.containerPaymentMethod)
        val menuButton: View = itemView.findViewById(R.id.btnMenuCard)
    }

    /**
     * The lock lives in the companion so that there is one flag for all adapters rather than one
     * per section.
     */
    companion object {
        // While set, clicks on payment methods are ignored
        private var selectionLocked: Boolean = false

        fun isSelectionLocked(): Boolean = selectionLocked
        fun setSelectionLocked(locked: Boolean) {
            selectionLocked = locked
        }
    }

    var listener: PaymentActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_payment_method_v2, parent, false)
        return PaymentMethodViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethod = paymentMethods[position]

        // With three items, position 0 gets the top background, position 2 the bottom one and
        // position 1 the center one. With a single item the 0 branch matches first, so that row
        // gets the top background.
        holder.containerView.setBackgroundResource(
            when (position) {
                0 -> R.drawable.bg_payment_config_top
                itemCount - 1 -> R.drawable.bg_payment_config_bottom
                else -> R.drawable.bg_payment_config_center
            }
        )

        // This call happens during binding rather than after a tap, so scrolling a selected row
        // back into view calls the listener again.
        if (paymentMethod.isSelected == true) {
            listener?.onPaymentMethodSelected(holder.containerView, paymentMethod)
        }

        holder.containerView.setOnClickListener {
            onItemClick(paymentMethod, it)
        }

        holder.nameTextView.text = paymentMethod.name

        // A null or empty description hides the text view entirely instead of leaving a blank
        // line.
        holder.descriptionTextView.visibility =
            if (paymentMethod.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.descriptionTextView.text = paymentMethod.description

        holder.menuButton.visibility = if (paymentMethod.paymentMethod == PaymentMethodType.INAPP) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.menuButton.setOnClickListener {
            onDetailsClick(paymentMethod, it)
        }

        // A blank or null icon URL hides the image; otherwise the loaded icon is tinted with the
        // primary blue.
        if (!paymentMethod.icon.isNullOrBlank()) {
            holder.iconImageView.visibility = View.VISIBLE
            Glide.with(context)
                .load(paymentMethod.icon)
                .into(holder.iconImageView)

            holder.iconImageView.setColorFilter(context.getColor(R.color.blue_primary_default))
        } else {
            holder.iconImageView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = paymentMethods.size

    private fun onItemClick(paymentMethod: PaymentMethodDto, v: View) {
        if (isSelectionLocked()) return
        // This marks as selected only the methods whose id equals the tapped one and clears every
        // other method. It changes the DTOs in place, so the section's list sees the change too.
        paymentMethods.forEach {
            it.isSelected = it.id == paymentMethod.id
        }
        listener?.onPaymentMethodSelected(v,paymentMethod)
    }

    private fun onDetailsClick(paymentMethod: PaymentMethodDto, v: View) {
        listener?.onPaymentMethodInfo(v, paymentMethod)
    }
}
