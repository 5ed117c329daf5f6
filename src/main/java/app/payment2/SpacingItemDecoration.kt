/*
 * Adds the same pixel gap below every item of the RecyclerView it decorates.
 */
package app.payment2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val context: Context
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom edge is set here; the other sides are not touched.
        outRect.bottom = spacing
    }
}
