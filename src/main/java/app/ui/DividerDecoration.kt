/*
 * Draws a divider drawable under each visible RecyclerView child except the last, spanning the
 * parent's width between its left and right padding, on top of the children.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        // No divider is drawn below the last child
        val childCount = parent.childCount - 2
        // childCount holds the last index to draw, so with 5 children the range 0..3 gives four
        // dividers, and with one child the range 0..-1 draws nothing.
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider.intrinsicHeight

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
    }
}
