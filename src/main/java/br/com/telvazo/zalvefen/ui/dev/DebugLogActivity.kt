/*
 * Shows the text held by DebugScreenHelperLog, rendered as HTML, in a scrolling text view. The top
 * bar's eraser clears the log, and the copy button shares it as plain text. onCreate sets the copy
 * button's visibility once, from whether the log is empty at launch. Clearing does not change that
 * visibility afterwards.
 */
package br.com.telvazo.zalvefen.ui.dev

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.DSTopBar
import br.com.telvazo.zalvefen.costumer.R
import debug.DebugScreenHelperLog
import app.ui.style.ToolbarStyle
import app.text.fromHtml as toSpanned

class DebugLogActivity : AppCompatActivity() {

    fun scrollToBottom() {
        findViewById<ScrollView>(R.id.scrollView).fullScroll(View.FOCUS_DOWN)
    }

    fun onCopyClicked(view: View) {
        shareLog()
    }

    fun shareLog() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The shared text is whatever the TextView currently shows, so after the eraser is
            // used it is the empty text.
            putExtra(Intent.EXTRA_TEXT, findViewById<TextView>(R.id.tvLog).text)
            type = "text/plain"
        }
        // The ACTION_SEND intent is started without a chooser, so the system decides how the
        // target app is picked.
        startActivity(sendIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actiivty_dev_tool)

        findViewById<DSTopBar>(R.id.topBar).apply {
            setupLeftButton(ToolbarStyle.Back, { finish() })
            setupRightButton(R.drawable.ic_eraser, {
                // Both the on-screen text and the helper's stored log are cleared, so reopening
                // the screen also shows nothing.
                this@DebugLogActivity.findViewById<TextView>(R.id.tvLog).text = ""
                DebugScreenHelperLog.flushLog()
            })
        }

        if (DebugScreenHelperLog.getValue().length > 0) {
            // The log is converted to a string and then parsed as HTML, so any markup in it is
            // rendered rather than shown literally.
            findViewById<TextView>(R.id.tvLog).text = toSpanned(DebugScreenHelperLog.getValue().toString())
            findViewById<DSButton>(R.id.btnCopy).visibility = View.VISIBLE

            // Posting defers the scroll until after layout; scrolling immediately could run before
            // the new text is measured and stop short of the bottom.
            findViewById<ScrollView>(R.id.scrollView).post { scrollToBottom() }
        } else {
            findViewById<DSButton>(R.id.btnCopy).visibility = View.GONE
        }

        findViewById<DSButton>(R.id.btnCopy).setOnClickListener { onCopyClicked(it) }

    }
}
