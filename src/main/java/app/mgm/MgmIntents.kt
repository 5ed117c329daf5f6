package app.mgm

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.mgm.MGMWebViewContractActivity

/** The member-get-member page (its terms), opened from an "mgm" banner or deep link. */
fun Context.createMgmIntent(): Intent = Intent(this, MGMWebViewContractActivity::class.java)

@JvmName("mgmIntent")
fun createMgmIntent(context: Context): Intent = context.createMgmIntent()
