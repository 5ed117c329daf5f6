/*
 * Implements Window.Callback by forwarding every call to an optional delegate, so a subclass can
 * override only the events it needs. When the delegate is null, Boolean methods return false,
 * methods returning a view or an ActionMode return null, and void callbacks do nothing. Touch
 * dispatch is the only method with error handling, and it retries with a blocking wait.
 */
package window

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

internal abstract class WindowCallbackWrapper(val delegate: Window.Callback?) : Window.Callback {
    /**
     * A false result tells the window the key was not handled.
     */
    override fun dispatchKeyEvent(event: KeyEvent) = delegate?.dispatchKeyEvent(event) ?: false

    override fun dispatchKeyShortcutEvent(event: KeyEvent) = delegate?.dispatchKeyShortcutEvent(event) ?: false

    // If the delegate throws, the touch event is dispatched once more after a short delay
    override fun dispatchTouchEvent(event: MotionEvent) = try {
        delegate?.dispatchTouchEvent(event) ?: false
    } catch (e: Exception) {
        dispatchTouchEventDelayed(event)
    }

    /**
     * Sleeps on the calling thread, normally the UI thread for touch dispatch, then tries once
     * more. An interrupted sleep returns false. An exception from this second dispatch is not
     * caught here and propagates out of dispatchTouchEvent.
     */
    private fun dispatchTouchEventDelayed(event: MotionEvent?): Boolean {
        return try {
            Thread.sleep(DELAY_150)
            delegate?.dispatchTouchEvent(event) ?: false
        } catch (e: InterruptedException) {
            false
        }
    }

    override fun dispatchTrackballEvent(event: MotionEvent) = delegate?.dispatchTrackballEvent(event) ?: false

    override fun dispatchGenericMotionEvent(event: MotionEvent) = delegate?.dispatchGenericMotionEvent(event) ?: false

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent) = delegate?.dispatchPopulateAccessibilityEvent(event) ?: false

    /**
     * No elvis default here, so a null delegate yields a null panel view, which lets the window
     * build its default panel.
     */
    override fun onCreatePanelView(featureId: Int) = delegate?.onCreatePanelView(featureId)

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = delegate?.onCreatePanelMenu(featureId, menu) ?: false

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = delegate?.onPreparePanel(featureId, view, menu) ?: false

    override fun onMenuOpened(featureId: Int, menu: Menu?) = delegate?.onMenuOpened(featureId, menu) ?: false

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = delegate?.onMenuItemSelected(featureId, item) ?: false

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
        delegate?.onWindowAttributesChanged(attrs)
    }

    override fun onContentChanged() {
        delegate?.onContentChanged()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate?.onPanelClosed(featureId, menu)
    }

    override fun onSearchRequested() = delegate?.onSearchRequested() ?: false

    /**
     * Forwards searches carrying a SearchEvent to the delegate.
     */
    override fun onSearchRequested(searchEvent: SearchEvent) = delegate?.onSearchRequested(searchEvent) ?: false

    /**
     * A null result lets the system create the action mode itself.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? = delegate?.onWindowStartingActionMode(callback)

    /**
     * Forwards to the delegate, like the single-argument overload above.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? = delegate?.onWindowStartingActionMode(callback, type)

    override fun onActionModeStarted(mode: ActionMode) {
        delegate?.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        delegate?.onActionModeFinished(mode)
    }

    companion object {
        /**
         * Retry wait in milliseconds, passed to Thread.sleep.
         */
        private const val DELAY_150 = 150L
    }
}
