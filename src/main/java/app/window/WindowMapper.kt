/*
 * Converts ViewWindow entries into window items chosen by the runtime type of each target.
 */
package app.window

import android.view.Window
import android.widget.PopupWindow
import popup.PopupWindowItem
import viewwindow.ViewWindow
import window.WindowViewItem

internal object WindowMapper {

    /**
     * Map [ViewWindow] list to [WindowItem] list.
     */
    fun toWindowItems(viewWindowList: List<ViewWindow>): List<WindowItem?> {
        val mapped = mutableListOf<WindowItem?>()

        for (viewWindow in viewWindowList) {
            if (viewWindow.target is Window) {
                mapped.add(WindowViewItem(viewWindow.target, viewWindow.tag))
            } else if (viewWindow.target is PopupWindow) {
                mapped.add(PopupWindowItem(viewWindow.target, viewWindow.tag))
            } else {
                // Targets that are neither a Window nor a PopupWindow map to null, keeping the
                // output the same length and order as the input.
                mapped.add(null)
            }
        }

        return mapped
    }
}
