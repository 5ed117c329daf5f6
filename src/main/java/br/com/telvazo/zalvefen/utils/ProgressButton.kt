/*
 * Stacks a MaterialButton and an indeterminate spinner in one frame. setText records the label,
 * setLoading swaps the label for the spinner and back while disabling the button, and clicks are
 * routed to the inner button.
 */
package br.com.telvazo.zalvefen.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import br.com.zalvefen.designsystem.R
import com.google.android.material.button.MaterialButton

/**
 * Button that shows a spinner instead of its text while loading; a loading button takes no clicks.
 */
class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button = MaterialButton(ContextThemeWrapper(context, R.style.DesignSystem_Theme))
    private val progress = ProgressBar(context).apply { isIndeterminate = true; isVisible = false }
    /**
     * Last text given to setText, restored when loading ends.
     */
    private var label = ""

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Added after the button, so the spinner is drawn on top of it, centred.
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setText(text: String) {
        label = text
        // While loading, the text is only recorded, so the spinner stays alone on the button.
        if (!progress.isVisible) button.text = text
    }

    fun setLoading(loading: Boolean) {
        progress.isVisible = loading
        button.text = if (loading) "" else label
        button.isEnabled = !loading
    }

    fun setLoadingColor(@ColorRes color: Int) {
        progress.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    /**
     * The listener sits on the inner button, so disabling that button in setLoading also blocks
     * clicks.
     */
    override fun setOnClickListener(l: OnClickListener?) = button.setOnClickListener(l)
}
