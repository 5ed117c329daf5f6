/*
 * Finds page elements to mask in a WebView and returns their screen rectangles. getOverlayRects
 * posts a Runnable to the WebView, blocks on a one-count latch, and then returns whatever list the
 * Runnable's setter stored. The Runnable runs OVERLAY_RECT_JS, which returns [left, top, width,
 * height] for each element that has the hide class or is an input other than a button or submit
 * and is not marked show. Each entry is parsed into a BoundingClientRect, turned into an integer
 * Rect, passed through applyDensity, and shifted by the view's offset.
 */
package app.util

import android.graphics.Rect
import android.webkit.ValueCallback
import android.webkit.WebView
import app.graphics.applyDensity
import app.view.ViewUtils
import com.smartlook.sdk.smartlook.util.annotations.LogAspect
import org.json.JSONArray
import java.util.concurrent.CountDownLatch

internal object WebViewOverlayHelper {

    private val TAG = javaClass.simpleName
    /**
     * Read once on first use and kept after that.
     */
    private val density by lazy { DisplayUtils.density }

    fun getOverlayRects(webView: WebView): List<Rect> {
        // Stays empty when JavaScript is off or the result is null.
        var overlayRects = emptyList<Rect>()

        val latch = CountDownLatch(1)

        val overlayRectCallback = OverlayRectCallback(webView, latch) { overlayRects = it }

        webView.post(overlayRectCallback)

        // Waits for the posted Runnable, so the caller must not be on the thread that runs it.
        latch.await()

        return overlayRects
    }

    private class OverlayRectCallback(
        private val webView: WebView,
        private val latch: CountDownLatch,
        private val overlayRectsSetter: (List<Rect>) -> Unit
    ) : Runnable {

        override fun run() {

            if (!webView.settings.javaScriptEnabled) {
                latch.countDown()
                return
            }

            // The offset is taken before evaluation starts and is applied to every parsed
            // rectangle.
            val viewOffset = ViewUtils.getViewOffset(webView)
            try {
                webView.evaluateJavascript(OVERLAY_RECT_JS, ValueCallback<String?>{ evaluated ->
                    if (evaluated == null) {
                        latch.countDown()
                        return@ValueCallback
                    }

                    // Strips escaped and plain quotes so the result parses as a bare nested array
                    // such as [[10,20,100,40]].
                    val json = evaluated.replace("\\\"", "").replace("\"", "")
                    val jsonArray = JSONArray(json)

                    val rects = run {
                        val rects = mutableListOf<BoundingClientRect>()
                        // A bad entry stops parsing; rectangles parsed before it are kept.
                        try {
                            val jsonArrays = (0 until jsonArray.length()).map { i ->
                                jsonArray.getJSONArray(i)
                            }
                            jsonArrays.forEach {
                                rects.add(BoundingClientRect.parse(it))
                            }
                        } catch (e: Exception) {
                            Logger.logException(LogAspect.PRIVATE, TAG, e)
                        }

                        rects
                    }.map { it.toRect() }
                        .map { it.apply { applyDensity(density) } }
                        .map { it.apply { offset(viewOffset.x, viewOffset.y) } }

                    overlayRectsSetter(rects)
                    latch.countDown()
                })
            } catch (e: Exception) {
                Logger.logException(LogAspect.PRIVATE, TAG, e)
                latch.countDown()
            }
        }
    }

    data class BoundingClientRect(
        val x: Double,
        val y: Double,
        val width: Double,
        val height: Double,
        val left: Double,
        val top: Double,
        val right: Double,
        val bottom: Double
    ) {
        fun toRect() : Rect {
            // Truncates toward zero, so [10.7, 20, 100.5, 40] becomes Rect(10, 20, 111, 60).
            return Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }

        companion object {

            fun parse(jsonArray: JSONArray) : BoundingClientRect {
                // Needs four numbers; getDouble throws otherwise, and the caller's catch handles
                // it.
                val x = jsonArray.getDouble(0)
                val y = jsonArray.getDouble(1)
                val width = jsonArray.getDouble(2)
                val height = jsonArray.getDouble(3)
                val left = x
                val top = y
                val right = x + width
                val bottom = y + height

                return BoundingClientRect(x, y, width, height, left, top, right, bottom)
            }
        }
    }
}

/**
 * Output of query selector
 * Each entry: 0: [left] 1: [top] 2: [width] 3: [height]
 */
private const val OVERLAY_RECT_JS = """var rectanglesToOverlay = [];
var elementsToHide = document.querySelectorAll('.smartlook-hide,input:not([type="button"]):not([type="submit"]):not(.smartlook-show)');
try { [].forEach.call(elementsToHide, function (elem, index) {
    var rect = elem.getBoundingClientRect();
    rectanglesToOverlay.push([rect.left, rect.top, rect.width, rect.height]);
}) } catch (e) { console.log(e) };
rectanglesToOverlay;"""
