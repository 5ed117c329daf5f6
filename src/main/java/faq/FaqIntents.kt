package faq

import android.content.Context
import android.content.Intent

/**
 * The FAQ is answered by the chat page. WebViewChatActivity is named, not referenced, so the
 * screens that offer help build before the chat screen does.
 */
object FaqIntents {
    fun faqIntent(context: Context): Intent =
        Intent().setClassName(context, "br.com.telvazo.zalvefen.ui.chat.WebViewChatActivity")
    fun newIntent(context: Context) = faqIntent(context)
    fun createIntent(context: Context) = faqIntent(context)
}
