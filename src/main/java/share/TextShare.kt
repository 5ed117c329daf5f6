package share

import android.content.Context
import android.content.Intent

/** Shares a text through the system chooser. */
object TextShare {
    fun send(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain")
        context.startActivity(Intent.createChooser(intent, null))
    }
}
