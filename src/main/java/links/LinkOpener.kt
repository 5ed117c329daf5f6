package links

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web link (terms page, banner link) in the browser. */
object LinkOpener {

    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openUrl(context: Context, url: String?) = url?.let { open(context, it) }
}
