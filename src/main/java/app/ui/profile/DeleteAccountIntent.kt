/*
 * Builds an explicit intent that opens the account deletion activity from a context.
 */
package app.ui.profile

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.profile.deleteAccount.DeleteAccountActivity

fun Context.createIntent() = Intent(this, DeleteAccountActivity::class.java)
