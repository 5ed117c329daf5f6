package x2

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.chat.WebViewChatActivity

/** The menu's FAQ entry: the help chat screen. */
fun Context.createFaqIntent(): Intent = Intent(this, WebViewChatActivity::class.java)
