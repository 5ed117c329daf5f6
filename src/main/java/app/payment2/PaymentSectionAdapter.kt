/*
 * Builds the payment screen as a list of sections. Each section has an optional wallet switch, a
 * header, a nested RecyclerView backed by a new PaymentMethodAdapter, and an optional bottom
 * action. One PaymentActionListener is copied into every nested adapter, so all callbacks reach
 * the same place. applyLockState ties the static lock in PaymentMethodAdapter to dimming: it fades
 * the given holder's method list and bottom action, and also the list saved from position 1.
 * Bottom-action taps check the same lock, so locking stops both method selection and bottom
 * actions.
 */
package app.payment2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.PaymentMethodsSectionsDto
import com.bumptech.glide.Glide

class PaymentSectionAdapter(
    private val context: Context
) : RecyclerView.Adapter<PaymentSectionAdapter.PaymentSectionViewHolder>() {

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class PaymentSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val walletContainer: View = itemView.findViewById(R.id.walletContainer)
        val walletTitleText: TextView = itemView.findViewById(R.id.tvWalletTitle)
        val walletDescriptionText: TextView = itemView.findViewById(R.id.tvWalletDescription)
        val walletSwitch: SwitchCompat = itemView.findViewById(R.id.walletSwitch)
        val headerTextView: TextView = itemView.findViewById(R.id.headerTextView)
        val paymentMethodsRecycler: RecyclerView = itemView.findViewById(R.id.paymentMethodsRecyclerView)
        val bottomActionContainer: View = itemView.findViewById(R.id.bottomActionContainer)
        val bottomActionText: TextView = itemView.findViewById(R.id.bottomActionTextView)
        val bottomActionImage: ImageView = itemView.findViewById(R.id.bottomActionImageView)
    }

    var sections: List<PaymentMethodsSectionsDto> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: PaymentActionListener? = null

    // Payment method list of the second section, dimmed along with the lock state
    private var anchorView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_payment_options, parent, false)
        return PaymentSectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentSectionViewHolder, position: Int) {
        val section = sections[position]

        // Only the row at position 1 updates anchorView. With fewer than two sections it stays
        // null, and applyLockState's safe calls skip it.
        if (position == 1) {
            anchorView = holder.paymentMethodsRecycler
        }

        section.wallet?.let { wallet ->
            holder.walletContainer.visibility = View.VISIBLE
            holder.walletTitleText.text = wallet.title
            holder.walletDescriptionText.text = wallet.description
            holder.walletSwitch.isChecked = wallet.selected

            // The holder is passed along with the wallet so that the receiver can hand it back to
            // applyLockState for the matching row.
            holder.walletSwitch.setOnCheckedChangeListener { _, isChecked ->
                listener?.onWalletToggled(wallet, holder, isChecked)
            }
        } ?: run {
            holder.walletContainer.visibility = View.GONE
        }

        holder.headerTextView.text = section.header

        // A new nested adapter is built on every bind, and it copies the listener at that moment;
        // a listener assigned later reaches the nested adapters only after a rebind.
        val paymentMethodAdapter = PaymentMethodAdapter(context, section.paymentMethods).apply {
            listener = this@PaymentSectionAdapter.listener
        }
        holder.paymentMethodsRecycler.adapter = paymentMethodAdapter
        val spacingInPixels = context.resources.getDimensionPixelSize(R.dimen.spacing_item_payment_config)
        // The count check keeps recycled holders from stacking a second spacing decoration on
        // every bind.
        if (holder.paymentMethodsRecycler.itemDecorationCount == 0) {
            holder.paymentMethodsRecycler.addItemDecoration(SpacingItemDecoration(spacingInPixels, context))
        }

        section.bottomAction?.let {
            // A null description shows as empty text.
            holder.bottomActionText.text = it.description ?: ""
        }

        section.bottomAction?.let { action ->
            holder.bottomActionContainer.visibility = View.VISIBLE

            holder.bottomActionContainer.setOnClickListener {
                // While locked, the tap returns early and the listener is not called.
                if (PaymentMethodAdapter.isSelectionLocked()) return@setOnClickListener
                listener?.onBottomActionClicked(action.getAction())
            }

            Glide.with(context)
                .load(action.icon)
                .into(holder.bottomActionImage)

        } ?: run {
            holder.bottomActionContainer.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = sections.size

    /**
     * The lock flag is set before any dimming, so selection stops even when anchorView is null.
     * The 0.4 and 1 alpha values are applied as a pair across the lock and unlock branches.
     */
    fun applyLockState(locked: Boolean, holderForWallet: PaymentSectionViewHolder) {
        if (locked) {
            PaymentMethodAdapter.setSelectionLocked(true)
            holderForWallet.paymentMethodsRecycler.alpha = 0.4f
            holderForWallet.paymentMethodsRecycler.isEnabled = false
            holderForWallet.paymentMethodsRecycler.isClickable = false
            holderForWallet.bottomActionContainer.alpha = 0.4f
            anchorView?.alpha = 0.4f
        } else {
            PaymentMethodAdapter.setSelectionLocked(false)
            holderForWallet.paymentMethodsRecycler.alpha = 1f
            holderForWallet.paymentMethodsRecycler.isEnabled = true
            holderForWallet.paymentMethodsRecycler.isClickable = true
            holderForWallet.bottomActionContainer.alpha = 1f
            anchorView?.alpha = 1f
        }
    }
}
