package faq

import android.content.Context
import android.content.Intent

/**
 * The help/FAQ page (the web chat screen), under the names its callers use. The screen is named,
 * not referenced, as home.createIntent names the main shell, so its callers build before it does.
 */
object FaqIntents {
    fun createIntent(context: Context): Intent =
        Intent().setClassName(context, "br.com.telvazo.zalvefen.ui.chat.WebViewChatActivity")
    fun newIntent(context: Context) = createIntent(context)
    fun faqIntent(context: Context) = createIntent(context)
}
