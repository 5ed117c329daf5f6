/*
 * Insets the first adapter item by spacing pixels on its left side and leaves every other item
 * with no extra space.
 */
package ui.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategorySpacingDecoration(context: Context, private val spacing: Int)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // getChildAdapterPosition returns -1 for a view no longer tied to the adapter, which falls
        // into the zero-inset branch.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = 0
                outRect.left = spacing
                outRect.right = 0
                outRect.bottom = 0
            }
            else -> {
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
                outRect.bottom = 0
            }
        }
    }
}
