/*
 * Renders categories as cards whose width depends on how many categories there are, and keeps
 * exactly one of them marked selected. Assigning categories redraws every row. Binding gives the
 * selection to the first item bound when none is held. A click moves the selected state from the
 * stored view to the clicked one, then reports the category to the listener. Both
 * onCreateViewHolder and onBindViewHolder branch on the item count: one to three items use the
 * plain layout, and any other count uses the overlap layout.
 */
package ui.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.extensions.loadImage
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.data.models.CategoryUIModel
import kotlinx.android.synthetic.main.item_view_categories.view.*
import kotlin.math.roundToInt

class CategoryAdapter(val listener: CategoryClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list rebinds every visible row and recomputes its width. The stored
     * selectedCategory is kept and is compared with the new items using ==.
     */
    var categories: List<CategoryUIModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds the selected container view itself, not a position, and is not cleared when categories
     * is replaced. Setting it to null also drops the selected category, so the first item bound is
     * selected again.
     */
    var selectedView: View? = null
        set(value) {
            field = value
            if (value == null) selectedCategory = null
        }

    /**
     * Matched against each bound category with ==. While it is null, the next item bound becomes
     * the selection.
     */
    private var selectedCategory: CategoryUIModel? = null

    override fun getItemCount(): Int = categories.size

    /* Adapter Methods */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // On a 1080-pixel-wide screen with one or two items, the width is 1080/2 = 540, shrunk by
        // 10% to 486. With three items it is 360, shrunk by 12% to 316.8, which rounds to 317.
        // With five items, 360 shrinks by 20% to 288.
        val percentageOfDecrease = when (itemCount) {
            1 -> {
                params.width =
                    holder.itemView.resources.displayMetrics.widthPixels / 2
                0.1f
            }
            2 -> {
                params.width =
                    holder.itemView.resources.displayMetrics.widthPixels / 2
                0.1f
            }
            3 -> {
                params.width =
                    holder.itemView.resources.displayMetrics.widthPixels / 3
                0.12f
            }
            else -> {
                params.width =
                    holder.itemView.resources.displayMetrics.widthPixels / 3
                0.2f
            }
        }

        // Reduce the item width by the chosen percentage
        params.width = (params.width - params.width * percentageOfDecrease).roundToInt()

        // Reassigning the params makes the view request a new layout with the computed width.
        holder.itemView.layoutParams = params

        (holder as CategoryViewHolder).bind(categories[position])
    }

    /**
     * viewType is ignored. One to three categories inflate item_view_categories, and every other
     * size, zero included, inflates the overlap layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (categories.size) {
            1 ->
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_categories,parent,false))
            2 ->
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_categories,parent,false))
            3 ->
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_categories,parent,false))
            else ->
                CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_categories_overlap,parent,false))
        }
    }

    /* View Holder */

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(category: CategoryUIModel) {
            itemView.imageView.loadImage(category.picture)
            itemView.textViewName.text = category.name

            // When nothing is selected, whichever category binds first claims the selection.
            if (selectedCategory == null) {
                selectedCategory = category
            }
            val selected = category == selectedCategory
            itemView.containerCategory.isSelected = selected
            // Stored so that a later click on another card can clear this container's selected
            // state.
            if (selected) {
                selectedView = itemView.containerCategory
            }

            itemView.containerCategory.setOnClickListener {
                // Clicking the category that is already selected does nothing, so the listener
                // fires only when the selection changes.
                if (category == selectedCategory) return@setOnClickListener

                // The previous card is cleared before the clicked one is marked. The tracker
                // receives the clicked view before its state changes.
                selectedView?.isSelected = false
                AnalyticsTracker.trackClick(it)
                it.isSelected = true
                selectedView = it
                selectedCategory = category
                listener.onCategorySelected(category)
            }
        }
    }

    /* Listeners */

    interface CategoryClickListener {
        /**
         * Called once for each click that changes the selection, not for the automatic selection
         * made during binding.
         */
        fun onCategorySelected(category: CategoryUIModel)
    }
}
