package app.view

import android.app.Activity
import android.graphics.Point
import android.view.View

object ViewUtils {
    /** The activity's content view, or null before it has one. */
    fun findContentView(activity: Activity): View? = activity.findViewById(android.R.id.content)

    /** The view's top-left corner on screen. */
    fun getViewOffset(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
