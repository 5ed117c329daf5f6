/*
 * Builds an explicit intent that opens the address selection activity from a context.
 */
package app.ui.address

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.address.lead.select.SelectMyAddressActivity

fun Context.createIntent() = Intent(this, SelectMyAddressActivity::class.java)
