package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Hands a text to the clipboard (the invite screen's "copy code" button, answered by "code copied"). */
object TextShare {
    fun send(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", text))
    }
}
