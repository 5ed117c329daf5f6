/*
 * Adds top spacing to every RecyclerView item except the first two adapter positions.
 */
package app.reseller

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position gets NO_POSITION (-1), so it also receives zero offset.
        if (parent.getChildAdapterPosition(view) >= 2)
            outRect.top = spacing
        else
            outRect.top = 0
    }
}
