package address

import android.content.Context
import app.ui.address.createIntent as createSelectMyAddressIntent

/** The lead flow's first step, SelectMyAddressActivity, as LoginCreateDialog imports it. */
fun createIntent(context: Context) = context.createSelectMyAddressIntent()
