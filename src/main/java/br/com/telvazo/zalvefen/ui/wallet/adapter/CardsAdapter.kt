/*
 * Shows the user's wallet cards in a RecyclerView and highlights the one stored as the default
 * payment card. The highlighted card is read from PaymentPreferences as JSON and parsed with Gson
 * when the adapter is built and again on each updateCards call. Taps are not handled here: the
 * card body and its menu icon pass the bound card to the CardSelectionListener. The highlight
 * therefore changes only after the caller stores a new default and calls updateCards.
 */
package br.com.telvazo.zalvefen.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.response.CardResponse
import cards.CardSelectionListener
import app.ids.ViewIds
import app.payment.PaymentPreferences

class CardsAdapter(
    val listener: CardSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The selected card is a separate object parsed from stored JSON, so bind matches it to list
     * items by id rather than by reference.
     */
    var selectedCard: br.com.telvazo.zalvefen.domain.entity.response.CardResponse? = null
        private set

    init {
        loadSelectedCard()
    }

    private var cards: List<CardResponse> = emptyList()

    /**
     * When no default card is stored, selectedCard keeps the value it already had, so the previous
     * highlight stays.
     */
    fun loadSelectedCard() {
        val json = PaymentPreferences.getDefaultCard()
        if (json != null) {
            selectedCard = com.google.gson.Gson().fromJson(
                json,
                br.com.telvazo.zalvefen.domain.entity.response.CardResponse::class.java
            )
        }
    }

    fun updateCards(newCards: List<CardResponse>) {
        cards = newCards
        loadSelectedCard() // Recarrega o cartão selecionado
        // Rebinds every row, since both the list and the selected card may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallet_card, parent, false)
        return CardViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns CardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards[position]
        (holder as CardViewHolder).bind(card)
    }

    override fun getItemCount(): Int = cards.size

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Rows are recycled, so each branch sets both the background and the brand colour; setting
         * only one case would leave a previous card's style on the reused view. The click
         * listeners are also reassigned on each bind, so they report the card currently shown
         * rather than an earlier one.
         */
        fun bind(card: CardResponse) {
            // Verifica se este é o cartão selecionado
            val isSelected = selectedCard?.id == card.id

            // Aplica o estilo baseado na seleção
            if (isSelected) {
                // Cartão selecionado - fundo de seleção e texto azul escuro
                itemView.findViewById<LinearLayout>(ViewIds.containerCard)
                    .setBackgroundResource(R.drawable.bg_selected_card)
                itemView.findViewById<TextView>(ViewIds.tvCardBrandType)
                    .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds.tvMaskedNumber).context, R.color.blue_primary_xdark))

            } else {
                // Cartão não selecionado - fundo padrão e texto cinza
                itemView.findViewById<LinearLayout>(ViewIds.containerCard)
                    .setBackgroundResource(R.drawable.bg_checkout_confirm_order)
                itemView.findViewById<TextView>(ViewIds.tvCardBrandType)
                    .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(ViewIds.tvMaskedNumber).context, R.color.grey_600))
            }

            val brand = card.getFormattedCardBrand()
            itemView.findViewById<TextView>(ViewIds.tvCardBrandType).text = brand
            itemView.findViewById<TextView>(ViewIds.tvMaskedNumber).text = card.number

            itemView.findViewById<ImageView>(ViewIds.btnMenuCard).setOnClickListener {
                listener.onCardMenuClicked(card)
            }

            // CLICK NO CARD
            itemView.findViewById<LinearLayout>(ViewIds.containerCard).setOnClickListener {
                listener.onCardSelected(card)
            }
        }
    }
}
