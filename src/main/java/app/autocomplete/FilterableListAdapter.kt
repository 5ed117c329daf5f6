/*
 * Shows a fixed list of strings in ds_input_item rows and hands out one shared ItemFilter. The
 * filter's background step returns items as its results, and its publish step only tells observers
 * to refresh or invalidate. It never replaces the adapter's rows, which stay the list given to the
 * constructor.
 */
package app.autocomplete

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.res.dimen.LayoutIds
import app.res.dimen.ViewIds

open class FilterableListAdapter(
    context: Context, /*
     * Our initial backing data set
     */
    val items: List<String>
) :
    ArrayAdapter<String?>(context, LayoutIds.ds_input_item, items) {
    /**
     * Created once, so every getFilter call returns the same filter instance.
     */
    private val filter = ItemFilter()

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Reuses convertView when given and otherwise inflates a new row; a null item is shown as
     * empty text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentItemView =
            convertView ?: LayoutInflater.from(context).inflate(LayoutIds.ds_input_item, parent, false)
        val currentItem = currentItemView.findViewById<View>(ViewIds.ds_input_item) as TextView
        val item = getItem(position)
        currentItem.text = item ?: ""
        return currentItemView
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint == null || constraint.length == 0) {
                filterResults.values = ArrayList<String>()
                filterResults.count = 0
            }
            // Results end up holding the whole items list and its size, whatever constraint was
            // passed.
            filterResults.values = items
            filterResults.count = items.size
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence?,
            filterResults: FilterResults?
        ) {
            // A null result does nothing; a count of zero calls notifyDataSetInvalidated, and any
            // positive count calls notifyDataSetChanged.
            if (filterResults != null) {
                if (filterResults.count > 0) {
                    this@FilterableListAdapter.notifyDataSetChanged()
                } else {
                    this@FilterableListAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }
}
