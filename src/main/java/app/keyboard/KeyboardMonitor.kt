/*
 * Detects the soft keyboard opening and closing by watching global layout passes of an activity's
 * content view and comparing the visible window frame with the root view height. register attaches
 * the layout listener and keeps a weak reference to it, which unregister later uses to detach it.
 * The shown flag and last keyboard rectangle live on the singleton, so every listener shares them,
 * and callbacks fire only when the shown state flips.
 */
package app.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import app.layout.KeyboardRect
import app.view.ViewUtils

object KeyboardMonitor {

    private var listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener>? = null
    private var keyboardShown = false
    private var keyboardRect: KeyboardRect? = null

    interface KeyboardListener {
        fun onKeyboardChanged(statusText: String, rect: KeyboardRect)
    }

    // Returns 0 when registered, 1 without an activity, 2 when no content view was found
    @JvmStatic
    fun register(activity: Activity?, listener: KeyboardListener): Int {
        if (activity == null) return 1
        val contentView = ViewUtils.findContentView(activity) ?: return 2

        val keyboardLayoutListener = createListener(listener, contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        // Only the most recent listener is remembered for unregister.
        listenerRef = WeakReference(keyboardLayoutListener)
        return 0
    }

    fun createListener(
        listener: KeyboardListener,
        mainView: View
    ): ViewTreeObserver.OnGlobalLayoutListener {
        return KeyboardLayoutListener(mainView, listener)
    }

    private fun toStatusText(shown: Boolean): String {
        return if (shown) "show" else "hide"
    }

    private fun computeKeyboardRect(
        screenHeight: Int,
        frame: Rect,
        isVisible: Boolean
    ): KeyboardRect {
        // Example: root height 2000 and frame bottom 1200 give a rect at top 1200 with height 800,
        // which is cached for later hide events.
        if (isVisible) {
            val left = frame.left
            val top = frame.bottom
            val width = frame.right - left
            val visibleHeight = screenHeight - top
            keyboardRect = KeyboardRect(left, top, width, visibleHeight)
            return KeyboardRect(keyboardRect!!)
        }

        // On hide the last shown rectangle is reported again, or an empty default if the keyboard
        // was never seen open.
        return keyboardRect ?: KeyboardRect()
    }

    fun unregister(activity: Activity) {
        // Without an earlier register this does nothing.
        listenerRef?.let { ref ->
            val listener = ref.get()
            val mainView = ViewUtils.findContentView(activity)
            mainView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            ref.clear()
            listenerRef = null
        }
    }

    private class KeyboardLayoutListener(
        private val mainView: View,
        private val listener: KeyboardListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private val frame = Rect()

        override fun onGlobalLayout() {
            // Obtém a área visível da janela
            mainView.getWindowVisibleDisplayFrame(frame)

            val screenHeight = mainView.rootView.height
            val keyboardHeight = screenHeight - frame.height()
            // Shown means more than 15% of root height is hidden: root 2000 with visible height
            // 1200 leaves 800, above the 300 threshold.
            val isKeyboardShown = keyboardHeight > screenHeight * 0.15

            // Passes that keep the same state report nothing; as the flag starts false, an
            // initially hidden keyboard produces no callback.
            if (isKeyboardShown != keyboardShown) {
                keyboardShown = isKeyboardShown

                val statusText = toStatusText(isKeyboardShown)
                val rect = computeKeyboardRect(screenHeight, frame, isKeyboardShown)

                listener.onKeyboardChanged(statusText, rect)
            }
        }
    }
}
