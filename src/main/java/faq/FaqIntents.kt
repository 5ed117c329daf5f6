package faq

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.chat.WebViewChatActivity

/** The FAQ is answered by the chat page: the one builder of its intent. */
object FaqIntents {
    fun faqIntent(context: Context): Intent = Intent(context, WebViewChatActivity::class.java)
    fun newIntent(context: Context) = faqIntent(context)
    fun createIntent(context: Context) = faqIntent(context)
}
