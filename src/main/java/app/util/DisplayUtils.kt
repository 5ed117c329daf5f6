/*
 * Reads screen metrics from the system-wide Resources. cacheScreenSize lets an Activity store the
 * real display size once; until then the width and height getters, and the diagonal built on them,
 * fall back to the system display metrics.
 */
package app.util

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import kotlin.math.hypot

internal object DisplayUtils {

    /**
     * -1 marks a size that has not been cached yet.
     */
    private var cachedWidth: Float = -1f
    private var cachedHeight: Float = -1f

    @JvmStatic
    fun getOrientedScreenHeight(): Int {
        // Returns widthPixels in landscape and heightPixels in portrait or any other orientation.
        return when (Resources.getSystem().configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Resources.getSystem().displayMetrics.widthPixels
            Configuration.ORIENTATION_PORTRAIT -> Resources.getSystem().displayMetrics.heightPixels
            else -> Resources.getSystem().displayMetrics.heightPixels
        }
    }

    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    val orientationCode: Int?
        get() {
            return when (Resources.getSystem().configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> 0
                Configuration.ORIENTATION_LANDSCAPE -> 1
                else -> null
            }
        }

    /**
     * For a 1080 by 1920 screen this is about 2202.9 pixels.
     */
    val diagonal: Float
        get() = hypot(getCachedWidth(), getCachedHeight())

    fun cacheScreenSize(activity: Activity) {
        // Only the first call records a size; later calls leave the cache as it is.
        if (cachedWidth == -1f && cachedHeight == -1f) {
            val point = Point()
            activity.windowManager.defaultDisplay.getRealSize(point)
            cachedWidth = point.x.toFloat()
            cachedHeight = point.y.toFloat()
        }
    }

    fun getCachedWidth(): Float {
        return if (cachedWidth != -1f) {
            cachedWidth
        } else {
            Resources.getSystem().displayMetrics.widthPixels.toFloat()
        }
    }

    fun getCachedHeight(): Float {
        return if (cachedHeight != -1f) {
            cachedHeight
        } else {
            Resources.getSystem().displayMetrics.heightPixels.toFloat()
        }
    }

    /**
     * Scales by the system display density, so 16 dp at density 2.75 gives 44 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }
}
