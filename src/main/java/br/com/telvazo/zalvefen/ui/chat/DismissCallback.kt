/*
 * Dismiss listener that clears the chat activity's dialogShown flag, so a later connection error
 * can add a new error sheet.
 */
package br.com.telvazo.zalvefen.ui.chat

import br.com.telvazo.zalvefen.ui.commons.ConnectionErrorDialog

class DismissCallback(private val activity: WebViewChatActivity) :
    ConnectionErrorDialog.OnDismissListener {
    override fun onDismiss() {
        activity.dialogShown = false
    }
}
